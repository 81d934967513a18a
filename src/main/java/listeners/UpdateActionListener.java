/*
 * Built with the AppUpdateInfo of an available update. A click takes the AppUpdateManager held by
 * the hosting activity and asks it to start a flexible update, whose result comes back to the
 * activity under REQUEST_CODE_UPDATE.
 */
package listeners;

import android.app.Activity;
import android.content.IntentSender;
import android.view.View;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.misavio.diamonddiaryonline.AuthActivity;
import com.misavio.diamonddiaryonline.HomeActivity;

/**
 * The "update" action of the update-available snackbar: starts the flexible update flow with the
 * screen's update manager (kind 1 on AuthActivity, 2 on HomeActivity).
 */
public final class UpdateActionListener implements View.OnClickListener {
    public static final int REQUEST_CODE_UPDATE = 5435;

    public final Activity activity;
    public final int kind;
    public final AppUpdateInfo updateInfo;

    public UpdateActionListener(Activity activity, int kind, AppUpdateInfo updateInfo) {
        this.activity = activity;
        this.kind = kind;
        this.updateInfo = updateInfo;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 1 casts to HomeActivity, so the activity passed in must match the
        // kind or the cast throws.
        AppUpdateManager manager = kind == 1 ? ((AuthActivity) activity).appUpdateManager : ((HomeActivity) activity).appUpdateManager;
        try {
            manager.startUpdateFlowForResult(updateInfo, AppUpdateType.FLEXIBLE, activity, REQUEST_CODE_UPDATE);
        } catch (IntentSender.SendIntentException e) {
            // If the flow cannot be launched, the error is only printed and the click shows
            // nothing.
            e.printStackTrace();
        }
    }
}
