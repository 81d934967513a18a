/*
 * Serves as the network callback for saving push-notification identifiers, shared by two screens
 * with classId picking the fragment type. Failures are only logged. A body whose response code is
 * "1" stores the playerId and pushToken in preferences under the "onesignal_prev_" keys. A parse
 * error prints the stack trace and shows an error dialog. No progress indicator is shown or
 * hidden.
 */
package app.callbacks;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.misavio.diamonddiaryonline.fragments.MainOptionsFragment;
import com.misavio.diamonddiaryonline.fragments.MembersListFragment;
import com.misavio.diamonddiaryonline.model.BasicStringRes;
import retrofit2.Call;
import app.logging.AppLogger;
import app.network.ApiCallback;
import kotlin.jvm.internal.Intrinsics;
import app.utils.AppUtils;

public final class PushIdCallback extends ApiCallback {
    /**
     * 0 means the fragment is a MainOptionsFragment; any other value means a MembersListFragment,
     * and the casts below throw if this does not match.
     */
    public final int classId;
    public final Fragment fragment;
    /**
     * Written to preferences only after a reply with code "1".
     */
    public final String playerId;
    public final String pushToken;

    public PushIdCallback(Fragment fragment, String playerId, String pushToken, Activity activity, int classId) {
        // The activity goes to ApiCallback; this class itself reads the context through the
        // fragment.
        super(activity);
        this.classId = classId;
        this.fragment = fragment;
        this.playerId = playerId;
        this.pushToken = pushToken;
    }

    @Override
    public final void handleFailure(Call call, Throwable t) {
        switch (this.classId) {
            case 0: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                AppLogger.log(t, AppUtils.formatWords(t.getLocalizedMessage()));
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                AppLogger.log(t, AppUtils.formatWords(t.getLocalizedMessage()));
                return;
            }
        }
    }

    @Override
    public final void hideProgress() {
    }

    @Override
    public final void handleResponseError(Call call, String body) {
        switch (this.classId) {
            case 0: {
                Intrinsics.checkNotNullParameter(call, "call");
                try {
                    // A code other than "1" returns without touching preferences, so earlier
                    // stored ids stay in place.
                    if (Intrinsics.areEqual(AppUtils.fromJson(BasicStringRes.class, body).getResponseCode(), "1")) {
                        // Both identifiers are written together, so a later read sees the pair
                        // from the same accepted reply.
                        AppUtils.putPreference(((MainOptionsFragment) this.fragment).getContextActivity(), "onesignal_prev_player_id", this.playerId);
                        AppUtils.putPreference(((MainOptionsFragment) this.fragment).getContextActivity(), "onesignal_prev_push_token", this.pushToken);
                        return;
                    }
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    AppUtils.showErrorDialog(((MainOptionsFragment) this.fragment).getContextActivity(), AppUtils.formatWords(exception.getLocalizedMessage()));
                    return;
                }
            }
            default: {
                Intrinsics.checkNotNullParameter(call, "call");
                try {
                    if (Intrinsics.areEqual(AppUtils.fromJson(BasicStringRes.class, body).getResponseCode(), "1")) {
                        // Same flow as case 0, but the context comes from
                        // MembersListFragment.mContext.
                        AppUtils.putPreference(((MembersListFragment) this.fragment).mContext, "onesignal_prev_player_id", this.playerId);
                        AppUtils.putPreference(((MembersListFragment) this.fragment).mContext, "onesignal_prev_push_token", this.pushToken);
                        return;
                    }
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    AppUtils.showErrorDialog(((MembersListFragment) this.fragment).mContext, AppUtils.formatWords(exception.getLocalizedMessage()));
                    return;
                }
            }
        }
    }
}
