// Stand-in for the OneSignal 4.x SDK's OSSubscriptionObserver (not served here), which
// MyApplication implements.
package com.onesignal;

public interface OSSubscriptionObserver {
    void onOSSubscriptionChanged(OSSubscriptionStateChanges stateChanges);
}
