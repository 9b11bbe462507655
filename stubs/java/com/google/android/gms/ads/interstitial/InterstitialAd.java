// Plain stand-in for the Google Mobile Ads SDK, which cannot be had in this build:
// only the members the app calls. No network; placeholder content only.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    /** Delivers a placeholder ad, or fails when the ad unit id is empty; on the main looper. */
    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                loadCallback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST,
                        "Invalid request: empty ad unit id.", "com.google.android.gms.ads", null, null));
            } else {
                loadCallback.onAdLoaded(new PlaceholderInterstitialAd(adUnitId));
            }
        });
    }

    public abstract String getAdUnitId();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);

    private static final class PlaceholderInterstitialAd extends InterstitialAd {
        private final String adUnitId;
        private FullScreenContentCallback callback;

        PlaceholderInterstitialAd(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        @Override
        public String getAdUnitId() {
            return adUnitId;
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        /** Posts the shown, then the dismissed callback on the main looper. */
        @Override
        public void show(Activity activity) {
            FullScreenContentCallback c = callback;
            if (c == null) {
                return;
            }
            Handler main = new Handler(Looper.getMainLooper());
            main.post(c::onAdShowedFullScreenContent);
            main.post(c::onAdDismissedFullScreenContent);
        }
    }
}
