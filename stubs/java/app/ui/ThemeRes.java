package app.ui;

import com.afollestad.materialdialogs.ModalDialog;

/** Invented name of material-dialogs' default dialog behaviour: {@code DIALOG_THEME} is {@link ModalDialog#INSTANCE}. */
public final class ThemeRes {
    public static final ModalDialog DIALOG_THEME = ModalDialog.INSTANCE;

    private ThemeRes() {
    }
}
