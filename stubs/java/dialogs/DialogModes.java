package dialogs;

import com.afollestad.materialdialogs.ModalDialog;

/** Invented name of material-dialogs' default dialog behaviour: {@code ALERT} is {@link ModalDialog#INSTANCE}. */
public final class DialogModes {
    public static final ModalDialog ALERT = ModalDialog.INSTANCE;

    private DialogModes() {
    }
}
