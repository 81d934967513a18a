// Stand-in for the Firebase Remote Config SDK's FirebaseRemoteConfig (not served here), with the
// members HomeActivity uses: executor (its task executor), activate(), fetchAndActivate(), plus
// getString for the app's listener. There is no config server: a fetch reads serverValues, which
// test code fills; it always succeeds, and a listener added to its task runs on the main looper
// (Play services Tasks deliver there).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public class FirebaseRemoteConfig {
    /** The values a fetch gets, standing for the console's; test code puts them here. */
    public static final Map<String, String> serverValues = new ConcurrentHashMap<>();

    /** Runs config tasks; they only touch memory, so on the caller's thread. */
    public final Executor executor = Runnable::run;
    /** Set by SetConfigSettingsTask (setConfigSettingsAsync). */
    public volatile FirebaseRemoteConfigSettings configSettings;

    private final Map<String, String> fetched = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    /** The last fetched values become active; the result says whether they changed. */
    public synchronized Task<Boolean> activate() {
        boolean changed = !active.equals(fetched);
        active.clear();
        active.putAll(fetched);
        return Tasks.forResult(changed);
    }

    public Task<Boolean> fetchAndActivate() {
        synchronized (this) {
            fetched.clear();
            fetched.putAll(serverValues);
        }
        return activate();
    }

    /** The active value, "" when there is none. */
    public synchronized String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }
}
