// Stand-in for the OneSignal 4.x SDK's OneSignal entry point (not served here), under the shrunk
// name MyApplication calls: z(ctx) = initWithContext, P(id) = setAppId,
// S(flag) = unsubscribeWhenNotificationsAreDisabled, e(observer) = addSubscriptionObserver.
// There is no push service: it keeps what it is given in memory, for one application (z with
// another application, i.e. a new process, as under Robolectric each test, starts afresh). Test
// code delivers a subscription change by calling onOSSubscriptionChanged on the observers in
// subscriptionObservers.
package com.onesignal;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class a4_2 {
    public static volatile Context appContext;
    public static volatile String appId;
    public static volatile boolean unsubscribeWhenNotificationsAreDisabled;
    public static final List<x2_2> subscriptionObservers = new CopyOnWriteArrayList<>();

    private a4_2() {
    }

    public static synchronized void z(Context context) {
        Context application = context.getApplicationContext();
        if (application != appContext) {
            appId = null;
            unsubscribeWhenNotificationsAreDisabled = false;
            subscriptionObservers.clear();
        }
        appContext = application;
    }

    public static void P(String id) {
        appId = id;
    }

    public static void S(boolean unsubscribe) {
        unsubscribeWhenNotificationsAreDisabled = unsubscribe;
    }

    public static void e(x2_2 observer) {
        if (observer != null && !subscriptionObservers.contains(observer)) subscriptionObservers.add(observer);
    }
}
