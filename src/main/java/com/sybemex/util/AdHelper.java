/*
 * Keeps one shared helper, built on first request and bound to the application context, that loads
 * and shows an app-start interstitial. loadStartInterstitial must run before
 * showStartInterstitial, because the show step reads the ad that the load step creates. Each
 * request carries the stored "npa" preference as AdMob network extras.
 */
package com.sybemex.util;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.valdario.R;

public class AdHelper {
    static AdHelper instance;
    Context context;
    InterstitialAd startInterstitial;

    AdHelper(Context mContext) {
        // Keeping the application context instead of the caller's lets the shared instance outlive
        // the activity that first asked for it.
        context = mContext.getApplicationContext();
    }

    public static AdHelper getInstance(Context mContext) {
        if (instance == null) instance = new AdHelper(mContext);
        return instance;
    }

    public void loadStartInterstitial() {
        Bundle extras = new Bundle();
        // "0" is sent when no choice has been stored yet.
        extras.putString("npa", context.getSharedPreferences("shared_prefs", Context.MODE_PRIVATE).getString("npa", "0"));
        startInterstitial = new InterstitialAd(context);
        startInterstitial.setAdUnitId(context.getString(R.string.appStart_adMob));
        startInterstitial.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
    }

    public void showStartInterstitial() {
        // Nothing is shown until the ad reports itself loaded.
        if (startInterstitial.isLoaded()) startInterstitial.show();
    }
}
