package app.dialogs;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.jvm.functions.Function1;

/**
 * Invented name under which the recovered code calls material-dialogs' {@link MaterialDialog}
 * in its Java form with default arguments ({@code setTitle$default}, ...).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class DialogBuilder {
    private DialogBuilder() {
    }

    public static MaterialDialog setTitle$default(MaterialDialog dialog, Integer res) {
        return dialog.title(res, null);
    }

    public static MaterialDialog setMessage$default(MaterialDialog dialog, Integer res, CharSequence text, int mask) {
        return dialog.message(res, text, null);
    }

    public static MaterialDialog setPositiveButton$default(MaterialDialog dialog, Integer res, Function1 click, int mask) {
        return dialog.positiveButton(res, null, click);
    }

    public static MaterialDialog setNegativeButton$default(MaterialDialog dialog, Integer res) {
        return dialog.negativeButton(res, null, null);
    }
}
