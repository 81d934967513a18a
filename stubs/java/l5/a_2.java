// Stand-in for the one-shot SDK initialisation MyApplication runs as l5.a_2.a(context) (not served
// here; the catalogue takes it for FirebaseApp.initializeApp or the like). There is nothing to set
// up, so it only counts its runs in runs.
package l5;

import android.content.Context;

public final class a_2 {
    public static volatile int runs;

    private a_2() {
    }

    public static synchronized void a(Context context) {
        runs++;
    }
}
