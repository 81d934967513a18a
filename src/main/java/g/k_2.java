package g;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.events.HiltBaseActivity;

/** Runs HiltBaseActivity's one-time injection when its context becomes available. */
public final class k_2 implements OnContextAvailableListener {
    public final HiltBaseActivity activity;
    public final int kind;

    public k_2(HiltBaseActivity activity, int kind) {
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
