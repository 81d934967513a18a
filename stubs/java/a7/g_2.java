// Stand-in for the Firebase SDK's FirebaseApp (not served here), under the shrunk name AppUtils
// and HomeActivity call: c() = getInstance(), b(type) = get(component). It hands out the one
// Crashlytics (k7.d_2) and remote-config component (o8.i_2) of the process, made on first use.
package a7;

import java.util.HashMap;
import java.util.Map;

public final class g_2 {
    private static g_2 instance;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private g_2() {
    }

    public static synchronized g_2 c() {
        if (instance == null) instance = new g_2();
        return instance;
    }

    public synchronized <T> T b(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            if (type == k7.d_2.class) component = new k7.d_2();
            else if (type == o8.i_2.class) component = new o8.i_2();
            else return null;
            components.put(type, component);
        }
        return type.cast(component);
    }
}
