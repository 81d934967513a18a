// Stand-in for the Firebase Remote Config SDK's RemoteConfigComponent (not served here), with the
// getDefault() HomeActivity calls: the default FirebaseRemoteConfig, one per process.
package com.google.firebase.remoteconfig;

public final class RemoteConfigComponent {
    private FirebaseRemoteConfig defaultConfig;

    public synchronized FirebaseRemoteConfig getDefault() {
        if (defaultConfig == null) defaultConfig = new FirebaseRemoteConfig();
        return defaultConfig;
    }
}
