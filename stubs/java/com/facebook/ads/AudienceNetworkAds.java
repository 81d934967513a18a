// Stand-in for the Facebook Audience Network SDK's AudienceNetworkAds (not served here):
// MyApplication initializes it once and the ad screens ask whether that happened. It only keeps
// which application it was initialized for (another application, i.e. a new process, as under
// Robolectric each test, is not initialized); there is no ad network behind it.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private static volatile Context initializedFor;

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
        initializedFor = context.getApplicationContext();
    }

    public static boolean isInitialized(Context context) {
        Context application = initializedFor;
        return application != null && application == context.getApplicationContext();
    }
}
