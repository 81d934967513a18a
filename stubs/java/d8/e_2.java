package d8;

import com.afollestad.materialdialogs.ModalDialog;

/** Shrunk name of material-dialogs' default behaviour: {@code C} is {@link ModalDialog#INSTANCE}. */
public final class e_2 {
    public static final ModalDialog C = ModalDialog.INSTANCE;

    private e_2() {
    }
}
