// Stand-in for the Facebook Audience Network SDK's NativeAdBase (not served here): what NativeAd
// and NativeBannerAd share, as the app's fragments and AdListenerAdapter use them. There is no ad
// network: loadAd() answers the config's listener with onError (AdError 1000, posted to the main
// looper). Test code can take the listener of the last loadAd from getAdListener() and call
// onAdLoaded(ad) itself; destroy() invalidates the ad.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class NativeAdBase implements Ad {
    private final String placementId;
    private volatile NativeAdListener adListener;
    private volatile boolean invalidated;

    protected NativeAdBase(Context context, String placementId) {
        this.placementId = placementId;
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    public void loadAd(NativeLoadAdConfig config) {
        if (config == null) return;
        NativeAdListener listener = config.listener;
        adListener = listener;
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(this,
                new AdError(AdError.NETWORK_ERROR_CODE, "No ad network: nothing loads ad " + placementId)));
    }

    public boolean isAdInvalidated() {
        return invalidated;
    }

    public void destroy() {
        invalidated = true;
    }

    /** Nothing registers views with a stand-in ad, so there is nothing to undo. */
    public void unregisterView() {
    }

    /** The listener of the last loadAd, so test code can deliver callbacks itself. */
    public NativeAdListener getAdListener() {
        return adListener;
    }

    public static final class NativeLoadAdConfig {
        final NativeAdListener listener;

        NativeLoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }

    public static final class NativeAdLoadConfigBuilder {
        private NativeAdListener listener;

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener);
        }
    }
}
