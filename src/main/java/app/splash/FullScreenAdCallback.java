/*
 * Follows a shown interstitial on the splash screen. Dismissing the ad or failing to show it moves
 * the activity to the main screen, and the failure message is logged through Timber.
 */
package app.splash;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.galtevex.app.splash.SplashActivity;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

/**
 * ad callback.
 */
@SuppressWarnings("NullableProblems")
public final class FullScreenAdCallback extends FullScreenContentCallback {

    public final SplashActivity activity;

    public FullScreenAdCallback(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        SplashActivity activity = this.activity;
        activity.navigateToMain();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        Timber.d(
                "The adfailed to show.%s",
                adError.getMessage()
        );
        SplashActivity activity = this.activity;
        activity.navigateToMain();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Clears the activity's stored ad the moment it is shown. Any check of interstitialAd
        // against null after this point finds no ad to show again.
        this.activity.interstitialAd = null;
    }
}
