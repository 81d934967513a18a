// Stand-in for the OneSignal 4.x SDK's OSSubscriptionObserver (not served here), under the shrunk
// name MyApplication implements.
package com.onesignal;

public interface x2_2 {
    void onOSSubscriptionChanged(y2_2 stateChanges);
}
