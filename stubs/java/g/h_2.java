package g;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Shrunk name of appcompat's {@link AlertDialog.Builder} as AppUtils uses it: the params are
 * filled through the field {@code t}, and {@code c()} creates the dialog from them.
 */
public final class h_2 extends AlertDialog.Builder {
    public final Object t;

    public h_2(Context context) {
        super(context);
        this.t = new d_2(context);
    }

    public AlertDialog c() {
        d_2 params = (d_2) t;
        setTitle(params.d);
        setMessage(params.f);
        if (params.g != null) {
            setPositiveButton(params.g, params.h);
        }
        if (params.i != null) {
            setNegativeButton(params.i, params.j);
        }
        setCancelable(params.k);
        return create();
    }
}
