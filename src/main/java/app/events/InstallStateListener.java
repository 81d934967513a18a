/*
 * Listens for in-app update install states on behalf of AuthActivity or HomeActivity, chosen by
 * index. When an update finishes downloading, it asks the activity to show its update snackbar,
 * then removes the activity's stored listener from the activity's update manager. The activity's
 * appUpdateManager and installStateUpdateListener fields must be set before a download completes,
 * or an uninitialized-property exception is thrown.
 */
package app.events;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.misavio.diamonddiaryonline.AuthActivity;
import com.misavio.diamonddiaryonline.HomeActivity;
import kotlin.jvm.internal.Intrinsics;

public final class InstallStateListener implements InstallStateUpdatedListener {

    public final int index;
    /**
     * Cast to AuthActivity when index is 0 and to HomeActivity otherwise, so the target must match
     * the index or the cast throws ClassCastException.
     */
    public final BaseLocaleActivity target;

    public InstallStateListener(BaseLocaleActivity target, int index) {
        this.index = index;
        this.target = target;
    }

    public final void onStateUpdate(InstallState state) {
        int index = this.index;
        BaseLocaleActivity target = this.target;
        switch (index) {
            case 0: {
                AuthActivity activity = (AuthActivity) target;
                // These checks throw if the activity or the state is null, before any state is
                // read.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(state, "state");
                // Only DOWNLOADED acts: it shows the update snackbar and unregisters the listener from
                // the manager. Every other state returns without doing anything.
                if (state.installStatus() == InstallStatus.DOWNLOADED) {
                    // The snackbar is shown before any field is checked, so it still appears if
                    // the removal step then throws.
                    activity.showUpdateSnackbar();
                    // The manager is read from the activity when the update arrives, not held by
                    // the listener.
                    AppUpdateManager appUpdateManager = activity.appUpdateManager;
                    if (appUpdateManager != null) {
                        InstallStateListener installStateUpdateListener = activity.installStateUpdateListener;
                        if (installStateUpdateListener != null) {
                            // This branch holds the manager's monitor during the call; the
                            // HomeActivity branch calls unregisterListener directly.
                            synchronized (appUpdateManager) {
                                appUpdateManager.unregisterListener(installStateUpdateListener);
                            }
                        } else {
                            // If either field is still null, the call throws with the property
                            // name, so the throw null after it is never reached.
                            Intrinsics.throwUninitializedPropertyAccessException("installStateUpdateListener");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                        throw null;
                    }
                }
                return;
            }
            default: {
                // Same flow as the index 0 branch, for HomeActivity: only DOWNLOADED shows the
                // snackbar and unregisters, and a null field throws the same way.
                HomeActivity activity = (HomeActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(state, "state");
                if (state.installStatus() == InstallStatus.DOWNLOADED) {
                    activity.showUpdateSnackbar();
                    AppUpdateManager appUpdateManager = activity.appUpdateManager;
                    if (appUpdateManager != null) {
                        InstallStateListener installStateUpdateListener = activity.installStateUpdateListener;
                        if (installStateUpdateListener != null) {
                            appUpdateManager.unregisterListener(installStateUpdateListener);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("installStateUpdateListener");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                        throw null;
                    }
                }
                return;
            }
        }
    }
}
