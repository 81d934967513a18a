package app.events;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.misavio.diamonddiaryonline.AuthActivity;
import com.misavio.diamonddiaryonline.HomeActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * One install-state listener shared by two screens. Index 0 needs an AuthActivity target and any
 * other index a HomeActivity target; a mismatched target makes the cast throw ClassCastException.
 */
public final class InstallStateListener implements InstallStateUpdatedListener {

    public final int index;
    public final BaseLocaleActivity target;

    public InstallStateListener(BaseLocaleActivity target, int index) {
        this.index = index;
        this.target = target;
    }

    public final void onStateUpdate(InstallState p0) {
        int index = this.index;
        BaseLocaleActivity target = this.target;
        switch (index) {
            case 0: {
                AuthActivity this$0 = (AuthActivity) target;
                InstallState state = p0;
                int initialState = AuthActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(state, "state");
                // Only state 11 acts: it shows the update snackbar and passes this listener to the
                // manager. Every other state returns without doing anything.
                if (state.installStatus() == 11) {
                    this$0.showUpdateSnackbar();
                    AppUpdateManager appUpdateManager = this$0.appUpdateManager;
                    if (appUpdateManager != null) {
                        InstallStateListener installStateUpdateListener = this$0.installStateUpdateListener;
                        if (installStateUpdateListener != null) {
                            // This branch holds the manager's monitor during the call; the
                            // HomeActivity branch calls e on the manager directly.
                            synchronized (appUpdateManager) {
                                appUpdateManager.unregisterListener(installStateUpdateListener);
                            }
                        } else {
                            // If either field is still null, d0 is called with the property name.
                            // If d0 returns, throw null raises a NullPointerException.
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
                HomeActivity this$0 = (HomeActivity) target;
                InstallState state = p0;
                int initialState = HomeActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(state, "state");
                if (state.installStatus() == 11) {
                    this$0.showUpdateSnackbar();
                    AppUpdateManager appUpdateManager = this$0.loader;
                    if (appUpdateManager != null) {
                        InstallStateListener installStateUpdateListener = this$0.logger;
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
