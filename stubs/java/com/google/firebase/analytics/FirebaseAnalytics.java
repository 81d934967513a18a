// Stand-in for the Firebase Analytics SDK's FirebaseAnalytics (not served here): logEvent as
// AppUtils calls it. Nothing is sent anywhere; every event is kept, oldest first, in loggedEvents
// (name, a copy of the params) for test code to read. Kotlin gets the instance as
// Firebase.analytics (com.google.firebase.analytics.ktx), Java as AnalyticsKt.getAnalytics(Firebase.INSTANCE).
package com.google.firebase.analytics;

import android.os.Bundle;
import android.util.Pair;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FirebaseAnalytics {
    public static final List<Pair<String, Bundle>> loggedEvents = new CopyOnWriteArrayList<>();

    public void logEvent(String name, Bundle params) {
        loggedEvents.add(Pair.create(name, params == null ? null : new Bundle(params)));
    }
}
