/*
 * Decides whether the user must be asked for ad consent, and reports back when ad loading may go
 * on. checkConsentStatus asks the consent SDK for the user's status. Outside the EEA, when a
 * status is already stored, or when the update fails, it calls consentUpdated on the context at
 * once. Only an EEA or unknown-location user whose status is UNKNOWN first gets the consent
 * dialog. Each dialog button stores the choice in the SDK, in mShowNonPersonalizedAdRequests and
 * in the "npa" preference, then calls consentUpdated. The context must implement ConsentListener,
 * since every callback path casts it to that type.
 */
package com.sybemex.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.valdario.R;

public class ConsentAds {
    /**
     * Utilities class for Consent Dialog
     */

    ConsentInformation consentInformation;
    /**
     * Kept as a field so destroyConsent can dismiss it; it holds only the most recently shown
     * dialog.
     */
    private Dialog mEuDialog;
    /**
     * Set only by the dialog buttons, so when a status was already stored and no button runs, this
     * stays false in this instance.
     */
    public boolean mShowNonPersonalizedAdRequests = false; //personalized default
    Context context;
    SharedPreferences prefs;

    public ConsentAds(Context mContext) {
        context = mContext;
        prefs = mContext.getSharedPreferences("shared_prefs", Context.MODE_PRIVATE);
    }

    public void checkConsentStatus(){
        log("Check Consent Status");
        consentInformation = ConsentInformation.getInstance(context);
        ConsentInformation.getInstance(context).addTestDevice("A582B469E8C468A120178B4E9807A19B");
        String appId =  context.getString(R.string.appStart_adMob);
        // The publisher id is the part of the app id before the first slash, so "abc/def" gives
        // "abc"; with no slash the whole string is used.
        String[] publisherId = {appId.split("/")[0]};
        consentInformation.requestConsentInfoUpdate(publisherId, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // User's consent status successfully updated.
                log("User's consent status successfully updated: " + consentStatus);
                // Check the user's consent type
                if (ConsentInformation.getInstance(context).isRequestLocationInEeaOrUnknown()) {
                    log("User is from EU");
                    // Only a first-time EEA user sees the dialog here, and consentUpdated is put
                    // off until one of its buttons is pressed.
                    if (consentStatus == ConsentStatus.UNKNOWN) { //not selected before
                        showMyConsentDialog(false);
                    } else {
                        ((ConsentListener) context).consentUpdated();
                    }
                } else {
                    log("User is NOT from EU");
                    ((ConsentListener) context).consentUpdated();
                }
            }
            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // Failure still reports back, so the caller is not left waiting for a callback
                // that never comes.
                log("User's consent status failed to update: " + errorDescription);
                ((ConsentListener) context).consentUpdated();
            }
        });
    }

    /**
     * forceShow makes the dialog cancelable with back or an outside touch; on the first-run path
     * it is false, so only a button closes it.
     */
    public void showMyConsentDialog(final boolean forceShow) {
        mEuDialog = new Dialog(context, R.style.Theme_AppCompat_Dialog);
        mEuDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mEuDialog.setContentView(R.layout.eu_consent);
        mEuDialog.setCancelable(forceShow);
        mEuDialog.show();
        mEuDialog.getWindow().setBackgroundDrawableResource(R.drawable.consent_bg);
        Button consentYes = mEuDialog.findViewById(R.id.consentYes);
        Button consentNo = mEuDialog.findViewById(R.id.consentNo);
        consentYes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mEuDialog.dismiss();
                ConsentInformation.getInstance(context).setConsentStatus(ConsentStatus.PERSONALIZED);
                mShowNonPersonalizedAdRequests = false;
                // Stored as a string in the "shared_prefs" file opened by the constructor: "0"
                // means personalized and "1" means non-personalized.
                prefs.edit().putString("npa", "0").apply();
                ((ConsentListener) context).consentUpdated();
            }
        });
        consentNo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mEuDialog.dismiss();
                ConsentInformation.getInstance(context).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                mShowNonPersonalizedAdRequests = true;
                prefs.edit().putString("npa", "1").apply();
                ((ConsentListener) context).consentUpdated();
            }
        });
        // getIdentifier returns 0 when no string resource named privacy_link exists; the privacy
        // view then keeps its layout visibility and gets no click listener.
        int privacyId = context.getResources().getIdentifier("privacy_link", "string", context.getPackageName());
        final TextView privacy = mEuDialog.findViewById(R.id.privacyPolicy);
        if (privacyId != 0) {
            privacy.setVisibility(View.VISIBLE);
            privacy.setPaintFlags(privacy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            privacy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = context.getString(context.getResources().getIdentifier("privacy_link", "string", context.getPackageName()));
                    // An empty link string opens nothing.
                    if (url.length() > 0) {
                        try {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            context.startActivity(browserIntent);
                        } catch (Exception ex) {
                        }
                    }
                }
            });
        }
    }

    public interface ConsentListener{
        void consentUpdated ();
    }

    public void destroyConsent() {
        // Checks for null first, since the dialog exists only after showMyConsentDialog has run.
        if (mEuDialog != null && mEuDialog.isShowing()) mEuDialog.dismiss();
    }

    public void log(String message) {
    }
}
