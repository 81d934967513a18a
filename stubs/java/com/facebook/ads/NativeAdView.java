// Stand-in for the Facebook Audience Network SDK's NativeAdView (not served here): render() as
// AdListenerAdapter calls it. With no ad content to show, it gives an empty container tagged with
// the ad (View.getTag()), which the app adds to its NativeAdLayout.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public final class NativeAdView {
    private NativeAdView() {
    }

    public static View render(Context context, NativeAd nativeAd) {
        FrameLayout view = new FrameLayout(context);
        view.setTag(nativeAd);
        return view;
    }
}
