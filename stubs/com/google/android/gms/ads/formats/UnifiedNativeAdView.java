// Stand-in for Google's Mobile Ads SDK: the view of a native ad, keeping its asset views and the ad.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class UnifiedNativeAdView extends FrameLayout {
    View iconView;
    View headlineView;
    View bodyView;
    View storeView;
    View callToActionView;
    UnifiedNativeAd nativeAd;

    public UnifiedNativeAdView(Context mContext, AttributeSet attrs) {
        super(mContext, attrs);
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public View getIconView() {
        return iconView;
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public void setStoreView(View view) {
        storeView = view;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    /**
     * Only stores the ad; the SDK's view also registers it with the asset views for click and
     * impression tracking.
     */
    public void setNativeAd(UnifiedNativeAd ad) {
        nativeAd = ad;
    }
}
