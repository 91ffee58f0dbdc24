// Stand-in for Google's Consent SDK: keeps the status set on the device; knowing no location, counts all in the EEA.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;

public class ConsentInformation {
    SharedPreferences prefs;

    ConsentInformation(Context mContext) {
        prefs = mContext.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    public static ConsentInformation getInstance(Context mContext) {
        return new ConsentInformation(mContext);
    }

    public void addTestDevice(String deviceId) {
    }

    /**
     * Answers at once from prefs, whereas the real SDK asks a server.
     */
    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        listener.onConsentInfoUpdated(ConsentStatus.valueOf(prefs.getString("status", "UNKNOWN")));
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }

    public void setConsentStatus(ConsentStatus consentStatus) {
        prefs.edit().putString("status", consentStatus.name()).apply();
    }
}
