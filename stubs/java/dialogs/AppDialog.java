package dialogs;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.jvm.functions.Function1;

/**
 * Invented name under which the recovered code calls material-dialogs' {@link MaterialDialog}
 * with default arguments, in two spellings (title / setTitle, ...).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class AppDialog {
    private AppDialog() {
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

    public static MaterialDialog setTitle(MaterialDialog dialog, Integer res) {
        return title(dialog, res);
    }

    public static MaterialDialog setMessage(MaterialDialog dialog, Integer res, CharSequence text, int mask) {
        return message(dialog, res, text, mask);
    }

    public static MaterialDialog setPositiveButton(MaterialDialog dialog, Integer res, Function1 click, int mask) {
        return positiveButton(dialog, res, click, mask);
    }

    public static MaterialDialog setNegativeButton(MaterialDialog dialog, Integer res) {
        return negativeButton(dialog, res);
    }
}
