// Stand-in for the OneSignal 4.x SDK's OSSubscriptionState (not served here), with the shrunk
// members MyApplication reads: a() = isSubscribed, t = the player (user) id, u = the push token.
package com.onesignal;

public class OSSubscriptionState {
    public final String t;
    public final String u;
    private final boolean subscribed;

    public OSSubscriptionState(boolean subscribed, String playerId, String pushToken) {
        this.subscribed = subscribed;
        this.t = playerId;
        this.u = pushToken;
    }

    public boolean a() {
        return subscribed;
    }
}
