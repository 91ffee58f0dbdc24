// Stand-in for Google's Mobile Ads SDK: serves no ad; keeps the request and logs what it loads and shows.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    String adUnitId;
    AdRequest request;

    public InterstitialAd(Context mContext) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        request = adRequest;
        Log.i("InterstitialAd", "load " + adUnitId + " npa=" + request.extras.getString("npa"));
    }

    /**
     * True as soon as loadAd runs, whereas the real ad loads asynchronously.
     */
    public boolean isLoaded() {
        return request != null;
    }

    public void show() {
        Log.i("InterstitialAd", "show " + adUnitId + " npa=" + request.extras.getString("npa"));
    }
}
