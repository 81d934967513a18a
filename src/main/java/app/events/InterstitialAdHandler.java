/*
 * Listens to interstitial ad events for the application and keeps an ad loading. When the ad is
 * dismissed, or fails with a code outside a small skip list, it asks the app to load again. The
 * load config is read from the shared ObjectRef on each call, so whatever it holds at that moment
 * is used. The displayed, loaded, clicked and impression callbacks do nothing.
 */
package app.events;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.misavio.diamonddiaryonline.MyApplication;

import app.logging.AppLogger;
import kotlin.jvm.internal.Ref;

public final class InterstitialAdHandler implements InterstitialAdListener {

    public final MyApplication app;
    public final Ref.ObjectRef adConfigHolder;

    public InterstitialAdHandler(MyApplication app, Ref.ObjectRef adConfigHolder) {
        this.app = app;
        this.adConfigHolder = adConfigHolder;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The static listener, if set, runs before the reload is requested.
        AdDismissListener dismissListener = MyApplication.adDismissListener;
        if (dismissListener != null) dismissListener.onDismissed();
        app.loadAdWithConfig((InterstitialAd.InterstitialLoadAdConfig) adConfigHolder.element);
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // error may be null. In that case both values log as null and none of the skip checks
        // match, so the ad reloads.
        Integer errorCode = error != null ? error.getErrorCode() : null;
        String errMessage = error != null ? error.getErrorMessage() : null;
        AppLogger.log("Ads-> onError error code " + errorCode + " error message: " + errMessage);
        boolean case1000 = error != null && error.getErrorCode() == AdError.NETWORK_ERROR_CODE;
        boolean case1001 = error != null && error.getErrorCode() == 1001;
        boolean case2000 = error != null && error.getErrorCode() == 2000;
        boolean case2001 = error != null && error.getErrorCode() == 2001;
        // Codes 1000, 1001, 2000 and 2001 skip the reload; any other code reloads. For example,
        // code 1002 triggers loadAdWithConfig, while 2001 leaves the ad unloaded.
        if (!case1000 && !case1001 && !case2000 && !case2001) {
            app.loadAdWithConfig((InterstitialAd.InterstitialLoadAdConfig) adConfigHolder.element);
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
