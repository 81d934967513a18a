// Stand-in for the Firebase Remote Config SDK's FirebaseRemoteConfigSettings and its Builder (not
// served here), as HomeActivity uses them: the Builder's minimumFetchInterval (seconds) and
// FirebaseRemoteConfigSettings(builder), the built settings.
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigSettings {
    public final long minimumFetchInterval;

    public FirebaseRemoteConfigSettings(Builder builder) {
        this.minimumFetchInterval = builder.minimumFetchInterval;
    }

    public static final class Builder {
        public long minimumFetchInterval;
    }
}
