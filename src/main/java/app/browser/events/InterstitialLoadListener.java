/*
 * Stores the outcome of an interstitial ad load on the browser tab. A loaded ad is kept in the
 * fragment's interstitialAd field, and a failed load clears that field. FullScreenAdCallback also
 * clears the field when the ad is shown, so it holds an ad only between load and display.
 */
package app.browser.events;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.galtevex.app.browser.BrowserTabFragment;

public final class InterstitialLoadListener extends InterstitialAdLoadCallback {
    public final BrowserTabFragment fragment;

    public InterstitialLoadListener(BrowserTabFragment browserTabFragment) {
        this.fragment = browserTabFragment;
    }

    @Override // com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        ve.i_2.f(loadAdError, "loadAdError");
        // After a failed load the field is null, even if an earlier ad was still held.
        this.fragment.interstitialAd = null;
    }

    @Override // com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        ve.i_2.f(interstitialAd, "interstitialAd");
        this.fragment.interstitialAd = interstitialAd;
    }
}
