// Stand-in for the Firebase Crashlytics SDK's FirebaseCrashlytics (not served here), under the
// shrunk name AppUtils.setCrashlyticsUser uses: a(key, value) = setCustomKey, and the inlined
// setUserId reaches the user metadata as a.g.d (core -> controller -> metadata). Nothing is
// reported anywhere: the user id (a.g.d.userId once written, a.g.d.g before) and the custom keys
// (a.g.d.customKeys) stay in memory for test code to read.
package k7;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;

public class d_2 {
    public final Core a = new Core();

    public void a(String key, String value) {
        a.g.d.customKeys.put(key, p7.b_2.b(1024, value));
    }

    public static final class Core {
        public final Controller g = new Controller();
    }

    public static final class Controller {
        public final UserMetadata d = new UserMetadata();
    }

    public static final class UserMetadata {
        /** The worker that writes the user id (p7.j_2). */
        public final l8.v_2 c = new l8.v_2();
        /** The user id set last; marked until the worker has written it. */
        public final AtomicMarkableReference<String> g = new AtomicMarkableReference<>(null, false);
        /** The user id as written by the worker. */
        public volatile String userId;
        public final Map<String, String> customKeys = Collections.synchronizedMap(new LinkedHashMap<>());
    }
}
