package p2;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.jvm.functions.Function1;

/**
 * Shrunk name of material-dialogs' {@link MaterialDialog} Java forms with default arguments
 * (title, message, positive and negative button by string resource).
 */
public final class d_2 {
    private d_2() {
    }

    /** title(res) */
    public static MaterialDialog d(MaterialDialog dialog, Integer res) {
        return dialog.title(res, null);
    }

    /** message(res); the default mask leaves text and settings out */
    public static MaterialDialog a(MaterialDialog dialog, Integer res, CharSequence text, int mask) {
        return dialog.message(res, text, null);
    }

    /** positiveButton(res, click) */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static MaterialDialog c(MaterialDialog dialog, Integer res, Function1 click, int mask) {
        return dialog.positiveButton(res, null, click);
    }

    /** negativeButton(res) */
    public static MaterialDialog b(MaterialDialog dialog, Integer res) {
        return dialog.negativeButton(res, null, null);
    }
}
