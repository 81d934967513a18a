/*
 * Runs the activity's component setup on the first context callback only. The injected flag is set
 * before generatedComponent() is called, so a later or nested callback finds it true and does
 * nothing.
 */
package app.events;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/** Runs HiltBaseActivity's one-time injection when its context becomes available. */
public final class ActivityInjectionListener implements OnContextAvailableListener {
    public final HiltBaseActivity activity;
    public final int kind;

    public ActivityInjectionListener(HiltBaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            activity.generatedComponent();
        }
    }
}
