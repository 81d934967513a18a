/*
 * A click only finishes the activity passed in. Nothing is saved or started, and the activity
 * below it, if any, comes back.
 */
package diary.app.core;

import android.app.Activity;
import android.view.View;

/** Closes the screen it belongs to. */
public final class CancelClickListener implements View.OnClickListener {
    public final Activity activity;

    public CancelClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
