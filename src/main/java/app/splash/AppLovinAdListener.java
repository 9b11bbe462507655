/*
 * Listens to the mediation ad on the splash screen and sends the activity on to the main screen
 * when the ad is hidden, fails to load or fails to display. The displayed, clicked and loaded
 * events do nothing here.
 */
package app.splash;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.galtevex.app.splash.SplashActivity;

/**
 * ad listener
 */
@SuppressWarnings("NullableProblems")
public final class AppLovinAdListener implements MaxAdListener {

    public final SplashActivity activity;

    public AppLovinAdListener(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {

    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        SplashActivity activity = this.activity;
        activity.navigateToMain();
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {

    }

    @Override
    public final void onAdLoadFailed(String s, MaxError maxError) {
        SplashActivity activity = this.activity;
        activity.navigateToMain();
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        SplashActivity activity = this.activity;
        activity.navigateToMain();
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {

    }
}
