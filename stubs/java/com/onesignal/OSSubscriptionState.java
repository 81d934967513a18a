// Stand-in for the OneSignal 4.x SDK's OSSubscriptionState (not served here), with the members
// MyApplication reads: isSubscribed(), getUserId() (the player id), getPushToken().
package com.onesignal;

public class OSSubscriptionState {
    private final boolean subscribed;
    private final String userId;
    private final String pushToken;

    public OSSubscriptionState(boolean subscribed, String playerId, String pushToken) {
        this.subscribed = subscribed;
        this.userId = playerId;
        this.pushToken = pushToken;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public String getUserId() {
        return userId;
    }

    public String getPushToken() {
        return pushToken;
    }
}
