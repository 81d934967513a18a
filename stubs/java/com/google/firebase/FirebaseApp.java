// Stand-in for the Firebase SDK's FirebaseApp (not served here), with the members the app calls:
// initializeApp(context) (MyApplication, at start), getInstance() and get(component) (AppUtils,
// HomeActivity). It hands out the one FirebaseCrashlytics and RemoteConfigComponent of the
// process, made on first use; the stand-ins need no setup, so initializeApp only returns the app.
package com.google.firebase;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseApp {
    private static FirebaseApp instance;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private FirebaseApp() {
    }

    public static FirebaseApp initializeApp(Context context) {
        return getInstance();
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) instance = new FirebaseApp();
        return instance;
    }

    public synchronized <T> T get(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            if (type == FirebaseCrashlytics.class) component = new FirebaseCrashlytics();
            else if (type == RemoteConfigComponent.class) component = new RemoteConfigComponent();
            else return null;
            components.put(type, component);
        }
        return type.cast(component);
    }
}
