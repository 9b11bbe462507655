// Plain stand-in for the AppLovin MAX SDK, which cannot be had in this build:
// only the members the app calls. No network; placeholder content only.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.PlaceholderMaxAd;
import com.applovin.mediation.PlaceholderMaxError;

public class MaxInterstitialAd {
    private final String adUnitId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private MaxAdListener listener;
    private MaxAd loadedAd;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /** Delivers a placeholder ad, or fails when the ad unit id is empty; on the main looper. */
    public void loadAd() {
        main.post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                loadedAd = null;
                if (listener != null) {
                    listener.onAdLoadFailed(adUnitId, new PlaceholderMaxError(
                            PlaceholderMaxError.INVALID_AD_UNIT_ID, "Empty ad unit id"));
                }
                return;
            }
            loadedAd = new PlaceholderMaxAd(adUnitId);
            if (listener != null) {
                listener.onAdLoaded(loadedAd);
            }
        });
    }

    /** True after a successful load until the ad is shown. */
    public boolean isReady() {
        return loadedAd != null;
    }

    /** Posts onAdDisplayed then onAdHidden; without a loaded ad, onAdDisplayFailed. */
    public void showAd() {
        MaxAd ad = loadedAd;
        loadedAd = null;
        MaxAdListener l = listener;
        if (l == null) {
            return;
        }
        if (ad == null) {
            main.post(() -> l.onAdDisplayFailed(null, new PlaceholderMaxError(
                    PlaceholderMaxError.AD_NOT_READY, "Ad not ready")));
            return;
        }
        main.post(() -> l.onAdDisplayed(ad));
        main.post(() -> l.onAdHidden(ad));
    }
}
