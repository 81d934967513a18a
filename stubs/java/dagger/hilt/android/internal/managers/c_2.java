package dagger.hilt.android.internal.managers;

import android.content.Context;

/**
 * Shrunk name of Hilt's ApplicationContextModule as the recovered component code uses it: it
 * holds the application context in the public field {@code s} (the library keeps it private).
 */
public final class c_2 {
    public final Context s;

    public c_2(Context context) {
        this.s = context;
    }
}
