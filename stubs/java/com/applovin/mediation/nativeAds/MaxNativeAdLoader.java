// Plain stand-in for the AppLovin MAX SDK, which cannot be had in this build:
// only the members the app calls. No network; placeholder content only.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.PlaceholderMaxAd;
import com.applovin.mediation.PlaceholderMaxError;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Fills the given view with placeholder text and passes it with a placeholder ad to
     * onNativeAdLoaded, or fails when the ad unit id is empty; on the main looper.
     */
    public void loadAd(MaxNativeAdView nativeAdView) {
        new Handler(Looper.getMainLooper()).post(() -> {
            MaxNativeAdListener l = listener;
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (l != null) {
                    l.onNativeAdLoadFailed(adUnitId, new PlaceholderMaxError(
                            PlaceholderMaxError.INVALID_AD_UNIT_ID, "Empty ad unit id"));
                }
                return;
            }
            if (nativeAdView != null) {
                nativeAdView.renderPlaceholder();
            }
            if (l != null) {
                l.onNativeAdLoaded(nativeAdView, new PlaceholderMaxAd(adUnitId));
            }
        });
    }

    /** Accepts null, as callers pass the previous ad, which is null before the first load. */
    public void destroy(MaxAd nativeAd) {
    }
}
