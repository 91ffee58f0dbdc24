/*
 * Shows a list of loaded native ads in a RecyclerView, one row per ad. The constructor keeps the
 * caller's list itself, not a copy, and getItemCount reads that list's current size.
 * onCreateViewHolder inflates the native_main row, and NativeAdItemHolder looks up its views once.
 * onBindViewHolder then fills those views from the ad at that position and registers them on the
 * UnifiedNativeAdView.
 */
package com.sybemex.util;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.valdario.R;

import java.util.ArrayList;

public class NativeAdsAdapter extends RecyclerView.Adapter<NativeAdsAdapter.NativeAdItemHolder> implements View.OnClickListener {

    Activity activity;
    ArrayList<UnifiedNativeAd> nativeAds;

    public NativeAdsAdapter(Activity activity,ArrayList<UnifiedNativeAd> nativeAds){
        this.nativeAds = nativeAds;
        this.activity = activity;
    }

    @Override
    public NativeAdItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.native_main, parent, false);
        return new NativeAdItemHolder(view);
    }

    @Override
    public void onBindViewHolder(NativeAdItemHolder holder, int position) {
        // The icon view is registered before anything else because the drawable is set through
        // getIconView below; an ad with no icon leaves the image untouched.
        holder.view.setIconView(holder.icon);
        UnifiedNativeAd nativeAd = nativeAds.get(position);
        holder.title.setText(nativeAd.getHeadline());
        holder.button.setText(nativeAd.getCallToAction());
        holder.social.setText(nativeAd.getStore());
        holder.body.setText(nativeAd.getBody());
        if (nativeAd.getIcon() != null) ((ImageView) holder.view.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
        holder.view.setHeadlineView(holder.title);
        holder.view.setBodyView(holder.body);
        holder.view.setStoreView(holder.social);
        holder.view.setCallToActionView(holder.button);
        // Attached last, after every asset view has been registered on the ad view.
        holder.view.setNativeAd(nativeAd);
    }

    public int getItemCount() {
        return nativeAds.size();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Caches the row's views, found by id once per inflated row, so binding does no lookups.
     */
    class NativeAdItemHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView button;
        TextView social;
        TextView body;
        TextView title;
        UnifiedNativeAdView view;

        public NativeAdItemHolder(View view) {
            super(view);
            this.view = view.findViewById(R.id.adView);
            this.icon = view.findViewById(R.id.adIcon);
            this.button = view.findViewById(R.id.adButton);
            this.social = view.findViewById(R.id.adSocial);
            this.body = view.findViewById(R.id.adBody);
            this.title = view.findViewById(R.id.adTitle);
        }
    }
}
