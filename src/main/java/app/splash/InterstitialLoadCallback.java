/*
 * Stores a loaded interstitial on the splash activity. On a failed load it clears the field and
 * switches to the activity's mediation ad, so a failed load still leads to an ad attempt.
 */
package app.splash;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.galtevex.app.splash.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * ad callback.
 */
@SuppressWarnings("NullableProblems")
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final SplashActivity activity;

    public InterstitialLoadCallback(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        // Only stores the ad; nothing in this class shows it.
        this.activity.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        SplashActivity activity = this.activity;
        activity.interstitialAd = null;
        activity.showMediationAd();
    }
}
