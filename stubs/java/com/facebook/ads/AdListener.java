// Stand-in for the Facebook Audience Network SDK's AdListener (not served here): the callbacks
// the app's interstitial and native listeners share.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
