/*
 * Receives native ad callbacks for four kinds of fragment. Once an ad has loaded, it renders that
 * ad into the fragment's ad container and records the display in analytics. On a load failure it
 * hides the container or logs the error. The kind field, fixed at construction, picks which
 * fragment type the stored Fragment is cast to, so kind and fragment must agree or the cast throws
 * ClassCastException. Kind 0 and the default branch draw a NativeBannerAd with the HEIGHT_50
 * banner type and fixed colours, while kinds 1 and 2 draw a full NativeAd. The ad, binding,
 * context and analytics all stay on the fragment, and this listener only reads them.
 */
package app.callbacks;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.misavio.diamonddiaryonline.fragments.AddDiamondsFragment;
import com.misavio.diamonddiaryonline.fragments.AddWithdrawalFragment;
import com.misavio.diamonddiaryonline.fragments.MainOptionsFragment;
import com.misavio.diamonddiaryonline.fragments.ViewDiamondsFragment;

import com.misavio.diamonddiary.databinding.FragmentAddDiamondsBinding;
import com.misavio.diamonddiary.databinding.FragmentMainOptionsBinding;
import com.misavio.diamonddiary.databinding.FragmentViewDiamondsBinding;
import app.logging.AppLogger;
import app.utils.AppUtils;
import com.misavio.diamonddiary.databinding.FragmentAddWithdrawalBinding;

public final class AdListenerAdapter implements NativeAdListener {

    // Selects the hosting fragment: 0 add diamonds, 1 add withdrawal, 2 main options, otherwise view diamonds.
    public final int kind;
    /**
     * Must be the fragment subclass matching kind; it is cast on every callback without a type
     * check.
     */
    public final Fragment fragment;

    public AdListenerAdapter(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Clicks need no handling here, so this SDK callback is left empty.
     */
    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onMediaDownloaded(Ad ad) {
    }

    /**
     * An ad is rendered only when the loaded ad equals the one the fragment holds at that moment.
     * A callback for an ad the fragment no longer holds, or any callback while it holds none, is
     * ignored.
     */
    @Override
    public final void onAdLoaded(Ad ad) {
        switch (this.kind) {
            case 0: {
                AddDiamondsFragment addDiamondsFragment = (AddDiamondsFragment) this.fragment;
                NativeBannerAd nativeBannerAd = addDiamondsFragment.nativeBannerAd;
                if (nativeBannerAd != null && nativeBannerAd.equals(ad)) {
                    NativeBannerAd currentAd = addDiamondsFragment.nativeBannerAd;
                    // Also skips an invalidated ad or a fragment that is no longer added, so no
                    // view is built against a detached fragment.
                    if (currentAd != null && !currentAd.isAdInvalidated() && addDiamondsFragment.isAdded()) {
                        // Colours are packed ARGB ints, and a fresh attribute object is built on
                        // each load.
                        NativeAdViewAttributes attributes = new NativeAdViewAttributes().setBackgroundColor(-1).setTitleTextColor(-16777216).setDescriptionTextColor(-3355444).setButtonColor(-16777216).setButtonTextColor(-1);
                        View adView = NativeBannerAdView.render(addDiamondsFragment.mContext, addDiamondsFragment.nativeBannerAd, NativeBannerAdView.Type.HEIGHT_50, attributes);
                        FragmentAddDiamondsBinding binding = addDiamondsFragment.binding;
                        // The rendered view is appended to the container; existing children are
                        // not removed here.
                        binding.fbNativeAdLayout.addView(adView);
                        FirebaseAnalytics firebaseAnalytics = addDiamondsFragment.firebaseAnalytics;
                        // The label separates banner displays from full native displays in
                        // analytics.
                        AppUtils.trackNativeAdDisplay(firebaseAnalytics, "fb_native_banner");
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                AddWithdrawalFragment addWithdrawalFragment = (AddWithdrawalFragment) this.fragment;
                NativeAd nativeAd = addWithdrawalFragment.nativeAd;
                if (nativeAd != null && nativeAd.equals(ad)) {
                    NativeAd currentAd = addWithdrawalFragment.nativeAd;
                    if (currentAd != null && !currentAd.isAdInvalidated() && addWithdrawalFragment.isAdded()) {
                        // Detaches the ad from any earlier view registration before render binds
                        // it to the new view.
                        currentAd.unregisterView();
                        Activity activity = addWithdrawalFragment.mContext;
                        View adView = NativeAdView.render(activity, currentAd);
                        FragmentAddWithdrawalBinding binding = addWithdrawalFragment.binding;
                        binding.fbNativeAdLayout.addView(adView);
                        FirebaseAnalytics firebaseAnalytics = addWithdrawalFragment.firebaseAnalytics;
                        AppUtils.trackNativeAdDisplay(firebaseAnalytics, "fb_native");
                        return;
                    }
                    return;
                }
                return;
            }
            case 2: {
                MainOptionsFragment mainOptionsFragment = (MainOptionsFragment) this.fragment;
                NativeAd nativeAd = mainOptionsFragment.nativeAd;
                if (nativeAd != null && nativeAd.equals(ad)) {
                    NativeAd currentAd = mainOptionsFragment.nativeAd;
                    if (currentAd != null && !currentAd.isAdInvalidated() && mainOptionsFragment.isAdded()) {
                        currentAd.unregisterView();
                        // Unlike kind 1, the context comes from getContextActivity() rather than
                        // the mContext field.
                        View adView = NativeAdView.render(mainOptionsFragment.getContextActivity(), currentAd);
                        FragmentMainOptionsBinding binding = mainOptionsFragment.binding;
                        binding.fbNativeAdLayout.addView(adView);
                        FirebaseAnalytics firebaseAnalytics = mainOptionsFragment.firebaseAnalytics;
                        AppUtils.trackNativeAdDisplay(firebaseAnalytics, "fb_native");
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                // Every kind other than 0, 1 and 2 lands here, so any such value must come with a
                // ViewDiamondsFragment.
                ViewDiamondsFragment viewDiamondsFragment = (ViewDiamondsFragment) this.fragment;
                NativeBannerAd nativeBannerAd = viewDiamondsFragment.nativeBannerAd;
                if (nativeBannerAd != null && nativeBannerAd.equals(ad)) {
                    NativeBannerAd currentAd = viewDiamondsFragment.nativeBannerAd;
                    if (currentAd != null && !currentAd.isAdInvalidated() && viewDiamondsFragment.isAdded()) {
                        NativeAdViewAttributes attributes = new NativeAdViewAttributes().setBackgroundColor(-1).setTitleTextColor(-16777216).setDescriptionTextColor(-3355444).setButtonColor(-16777216).setButtonTextColor(-1);
                        View adView = NativeBannerAdView.render(viewDiamondsFragment.mContext, viewDiamondsFragment.nativeBannerAd, NativeBannerAdView.Type.HEIGHT_50, attributes);
                        // This fragment exposes its binding through getBinding() rather than a
                        // field.
                        FragmentViewDiamondsBinding binding = viewDiamondsFragment.getBinding();
                        binding.fbNativeAdLayout.addView(adView);
                        FirebaseAnalytics firebaseAnalytics = viewDiamondsFragment.firebaseAnalytics;
                        AppUtils.trackNativeAdDisplay(firebaseAnalytics, "fb_native_banner");
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    /**
     * Failure handling differs per kind: the banner fragments collapse their ad container, kind 1
     * ignores the error and kind 2 only writes it to the debug log.
     */
    @Override
    public final void onError(Ad ad, AdError adError) {
        switch (this.kind) {
            case 0: {
                FragmentAddDiamondsBinding binding = ((AddDiamondsFragment) this.fragment).binding;
                View nativeAdLayout = null;
                // The binding and the container are each null-checked, so an error arriving
                // without a binding does nothing.
                if (binding != null) {
                    nativeAdLayout = binding.fbNativeAdLayout;
                }
                if (nativeAdLayout != null) {
                    // Hidden with GONE, so the empty container takes no space.
                    nativeAdLayout.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            case 1:
                return;
            case 2:
                // For error code 7 with message "timeout" this logs "DD-> onError error code 7
                // error message: timeout".
                StringBuilder message = new StringBuilder("DD-> onError error code ");
                message.append(adError.getErrorCode());
                message.append(" error message: ");
                message.append(adError.getErrorMessage());
                AppLogger.logDebug(message.toString());
                return;
            default: {
                // Mirrors kind 0 but reads the binding through getBinding().
                FragmentViewDiamondsBinding binding = ((ViewDiamondsFragment) this.fragment).getBinding();
                View nativeAdLayout = null;
                if (binding != null) {
                    nativeAdLayout = binding.fbNativeAdLayout;
                }
                if (nativeAdLayout != null) {
                    nativeAdLayout.setVisibility(View.GONE);
                    return;
                }
                return;
            }
        }
    }

    /**
     * Impressions need no handling here.
     */
    @Override
    public final void onLoggingImpression(Ad ad) {
    }
}
