// Stand-in for the Facebook Audience Network SDK's InterstitialAdListener (not served here), as
// app.events.InterstitialAdHandler implements it.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
