package behaviors;

import com.afollestad.materialdialogs.ModalDialog;

/** Invented name of material-dialogs' default dialog behaviour: {@code INSTANCE} is {@link ModalDialog#INSTANCE}. */
public final class DefaultDialogBehavior {
    public static final ModalDialog INSTANCE = ModalDialog.INSTANCE;

    private DefaultDialogBehavior() {
    }
}
