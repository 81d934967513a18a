package styles;

import com.afollestad.materialdialogs.ModalDialog;

/** Invented name of material-dialogs' default dialog behaviour: {@code DEFAULT} is {@link ModalDialog#INSTANCE}. */
public final class DialogStyles {
    public static final ModalDialog DEFAULT = ModalDialog.INSTANCE;

    private DialogStyles() {
    }
}
