// Stand-in for the Facebook Audience Network SDK's NativeBannerAdView (not served here): render()
// as AdListenerAdapter calls it. With no ad content to show, it gives an empty container of the
// template's height in the attributes' background colour, tagged with the ad (View.getTag()).
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class NativeBannerAdView {
    private NativeBannerAdView() {
    }

    public static View render(Context context, NativeBannerAd ad, Type type, NativeAdViewAttributes attributes) {
        FrameLayout view = new FrameLayout(context);
        view.setTag(ad);
        if (attributes != null) view.setBackgroundColor(attributes.backgroundColor);
        int height = Math.round(type.heightDp * context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return view;
    }

    public enum Type {
        HEIGHT_50(50);

        final int heightDp;

        Type(int heightDp) {
            this.heightDp = heightDp;
        }
    }
}
