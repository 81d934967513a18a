// Stand-in for the Firebase Remote Config SDK's RemoteConfigComponent (not served here), under the
// shrunk name HomeActivity calls: c() = the default FirebaseRemoteConfig (o8.b_2), one per process.
package o8;

public final class i_2 {
    private b_2 defaultConfig;

    public synchronized b_2 c() {
        if (defaultConfig == null) defaultConfig = new b_2();
        return defaultConfig;
    }
}
