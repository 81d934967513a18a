// Stand-in for the body of the Firebase Remote Config SDK's setConfigSettingsAsync task (not
// served here), which HomeActivity builds as SetConfigSettingsTask(remoteConfig, 1, settings) and
// runs through Tasks.call: kind 1 (the only one) stores the settings on the remote config.
package com.google.firebase.remoteconfig;

import java.util.concurrent.Callable;

public final class SetConfigSettingsTask implements Callable<Void> {
    private final FirebaseRemoteConfig remoteConfig;
    private final int kind;
    private final FirebaseRemoteConfigSettings settings;

    public SetConfigSettingsTask(FirebaseRemoteConfig remoteConfig, int kind, FirebaseRemoteConfigSettings settings) {
        this.remoteConfig = remoteConfig;
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public Void call() {
        if (kind != 1) throw new IllegalStateException("unknown task kind " + kind);
        remoteConfig.configSettings = settings;
        return null;
    }
}
