// Stand-in for the OneSignal 4.x SDK's OneSignal entry point (not served here), with the members
// MyApplication calls: initWithContext, setAppId, unsubscribeWhenNotificationsAreDisabled,
// addSubscriptionObserver. There is no push service: it keeps what it is given in memory, for one
// application (initWithContext with another application, i.e. a new process, as under Robolectric
// each test, starts afresh). Test code delivers a subscription change by calling
// onOSSubscriptionChanged on the observers in subscriptionObservers.
package com.onesignal;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class OneSignal {
    public static volatile Context appContext;
    public static volatile String appId;
    public static volatile boolean unsubscribeWhenDisabled;
    public static final List<OSSubscriptionObserver> subscriptionObservers = new CopyOnWriteArrayList<>();

    private OneSignal() {
    }

    public static synchronized void initWithContext(Context context) {
        Context application = context.getApplicationContext();
        if (application != appContext) {
            appId = null;
            unsubscribeWhenDisabled = false;
            subscriptionObservers.clear();
        }
        appContext = application;
    }

    public static void setAppId(String id) {
        appId = id;
    }

    public static void unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
        unsubscribeWhenDisabled = unsubscribe;
    }

    public static void addSubscriptionObserver(OSSubscriptionObserver observer) {
        if (observer != null && !subscriptionObservers.contains(observer)) subscriptionObservers.add(observer);
    }
}
