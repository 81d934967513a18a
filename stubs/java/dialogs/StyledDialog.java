package dialogs;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.jvm.functions.Function1;

/**
 * Invented name under which the recovered code calls material-dialogs' {@link MaterialDialog}
 * with default arguments.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class StyledDialog {
    private StyledDialog() {
    }

    public static MaterialDialog title(MaterialDialog dialog, Integer res) {
        return dialog.title(res, null);
    }

    public static MaterialDialog message(MaterialDialog dialog, Integer res, CharSequence text, int mask) {
        return dialog.message(res, text, null);
    }

    public static MaterialDialog positiveButton(MaterialDialog dialog, Integer res, Function1 click, int mask) {
        return dialog.positiveButton(res, null, click);
    }

    public static MaterialDialog negativeButton(MaterialDialog dialog, Integer res) {
        return dialog.negativeButton(res, null, null);
    }
}
