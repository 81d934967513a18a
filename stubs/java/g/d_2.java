package g;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Shrunk name of appcompat's AlertController.AlertParams as AppUtils fills it: {@code a} context,
 * {@code d} title, {@code f} message, {@code g}/{@code h} positive text and listener,
 * {@code i}/{@code j} negative text and listener, {@code k} cancelable.
 */
public final class d_2 {
    public final Context a;
    public CharSequence d;
    public CharSequence f;
    public CharSequence g;
    public DialogInterface.OnClickListener h;
    public CharSequence i;
    public DialogInterface.OnClickListener j;
    public boolean k = true;

    public d_2(Context context) {
        this.a = context;
    }
}
