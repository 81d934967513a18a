// Stand-in for the OneSignal 4.x SDK's OSSubscriptionStateChanges (not served here), under the
// shrunk name MyApplication reads: a = the state before, b = the state after.
package com.onesignal;

public class y2_2 {
    public final OSSubscriptionState a;
    public final OSSubscriptionState b;

    public y2_2(OSSubscriptionState from, OSSubscriptionState to) {
        this.a = from;
        this.b = to;
    }
}
