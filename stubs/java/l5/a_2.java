// Stand-in for the one-shot SDK initialisation MyApplication runs as l5.a_2.a(context) at start
// (not served here): it would set up the Firebase services the app uses. Those are stand-ins too
// and need no setup, so it does nothing.
package l5;

import android.content.Context;

public final class a_2 {
    private a_2() {
    }

    public static void a(Context context) {
    }
}
