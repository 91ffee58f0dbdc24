// Stand-in for Google's Mobile Ads SDK: a native ad made by its caller from its assets.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public class UnifiedNativeAd {
    String headline;
    String body;
    String callToAction;
    String store;
    Image icon;

    /**
     * Callers build ads here; in the SDK this class is abstract and ads come from its loader.
     */
    public UnifiedNativeAd(String headline, String body, String callToAction, String store, Drawable icon) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.store = store;
        this.icon = icon == null ? null : new Image(icon);
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getStore() {
        return store;
    }

    public Image getIcon() {
        return icon;
    }

    public static class Image {
        Drawable drawable;

        Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }
}
