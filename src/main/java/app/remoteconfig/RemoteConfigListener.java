package app.remoteconfig;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.misavio.diamonddiaryonline.HomeActivity;

import app.utils.AppUtils;

/**
 * Runs when HomeActivity's remote config fetch completes: copies the fetched values the app reads
 * (server and privacy-policy addresses, ad placement ids) into the preferences, and checks the
 * published app version for an update.
 */
public final class RemoteConfigListener implements OnCompleteListener<Boolean> {
    private static final String[] KEYS = {"serverUrl", "privacyPolicyUrl", "fb_interstitial_ad_id",
            "fb_native_ad_id", "fb_native_banner_ad_id"};

    public final int kind;
    public final Object target;

    public RemoteConfigListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        HomeActivity activity = (HomeActivity) target;
        if (!task.isSuccessful() || activity.remoteConfig == null) {
            return;
        }
        for (String key : KEYS) {
            String value = activity.remoteConfig.getString(key);
            if (!value.isEmpty()) {
                AppUtils.putPreference(activity, key, value);
                if (key.equals("serverUrl")) {
                    AppUtils.putForeverPreference(activity, key, value);
                }
            }
        }
        String version = activity.remoteConfig.getString("app_version");
        if (!version.isEmpty()) {
            boolean force = Boolean.parseBoolean(activity.remoteConfig.getString("force_update"));
            AppUtils.checkForUpdate(activity, Double.parseDouble(version), force);
        }
    }
}
