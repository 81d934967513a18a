// Stand-in for the Firebase Remote Config SDK's FirebaseRemoteConfig (not served here), under the
// shrunk name HomeActivity uses: field c = its task executor, f() = activate(),
// a() = fetchAndActivate() (a task whose l(listener) is addOnCompleteListener), plus getString for
// the app's listener. There is no config server: a fetch reads serverValues, which test code fills;
// it always succeeds, and the listener runs on the main looper (Play services Tasks deliver there).
package o8;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public class b_2 {
    /** The values a fetch gets, standing for the console's; test code puts them here. */
    public static final Map<String, String> serverValues = new ConcurrentHashMap<>();

    /** Runs config tasks; they only touch memory, so on the caller's thread. */
    public final Executor c = Runnable::run;
    /** Set by l8.i_2 (setConfigSettingsAsync). */
    public volatile androidx.emoji2.text.x_2 configSettings;

    private final Map<String, String> fetched = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    /** activate(): the last fetched values become active; the result says whether they changed. */
    public synchronized Task<Boolean> f() {
        boolean changed = !active.equals(fetched);
        active.clear();
        active.putAll(fetched);
        return Tasks.forResult(changed);
    }

    /** fetchAndActivate(). */
    public ConfigTask a() {
        synchronized (this) {
            fetched.clear();
            fetched.putAll(serverValues);
        }
        return new ConfigTask(f());
    }

    /** The active value, "" when there is none. */
    public synchronized String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }
}
