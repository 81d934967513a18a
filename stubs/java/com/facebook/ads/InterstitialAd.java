// Stand-in for the Facebook Audience Network SDK's InterstitialAd (not served here), with the
// members MyApplication, InterstitialAdHandler and MainOptionsFragment use. There is no ad network:
// loadAd() answers the config's listener with onError (AdError 1000, posted to the main looper),
// and isAdLoaded() stays false. Test code drives it through getAdListener() (the listener of the
// last loadAd) and setAdLoaded(true); show() then consumes the ad and posts onInterstitialDisplayed.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final String placementId;
    private volatile InterstitialAdListener adListener;
    private volatile boolean adLoaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        if (config == null) return;
        InterstitialAdListener listener = config.listener;
        adListener = listener;
        adLoaded = false;
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(this,
                new AdError(AdError.NETWORK_ERROR_CODE, "No ad network: nothing loads ad " + placementId)));
    }

    public boolean isAdLoaded() {
        return adLoaded;
    }

    /** Test hook: marks the ad loaded (nothing else does). */
    public void setAdLoaded(boolean loaded) {
        adLoaded = loaded;
    }

    public boolean isAdInvalidated() {
        return false;
    }

    public boolean show() {
        InterstitialAdListener listener = adListener;
        if (!adLoaded) return false;
        adLoaded = false;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInterstitialDisplayed(this));
        }
        return true;
    }

    /** The listener of the last loadAd, so test code can deliver callbacks itself. */
    public InterstitialAdListener getAdListener() {
        return adListener;
    }

    public static final class InterstitialLoadAdConfig {
        final InterstitialAdListener listener;

        InterstitialLoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }

    public static final class InterstitialAdLoadConfigBuilder {
        private InterstitialAdListener listener;

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(listener);
        }
    }
}
