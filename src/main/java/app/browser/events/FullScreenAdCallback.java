/*
 * Tracks the life of the browser tab's full-screen AdMob ad. Once the ad is shown, the fragment's
 * interstitialAd is cleared so the used ad is not reused. Once the ad is dismissed or fails to
 * show, the tab resumes through resumeAfterAd().
 */
package app.browser.events;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.galtevex.app.browser.BrowserTabFragment;

import timber.log.Timber;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final BrowserTabFragment fragment;

    public FullScreenAdCallback(BrowserTabFragment browserTabFragment) {
        this.fragment = browserTabFragment;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        BrowserTabFragment tabFragment = this.fragment;
        int i = BrowserTabFragment.COMPANION;
        tabFragment.resumeAfterAd();
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        ve.i_2.f(adError, "adError");
        // A failed show is logged and then handled like a dismissal, so the tab still resumes;
        // interstitialAd stays set here, because only a successful show clears it.
        Timber.d("The adfailed to show.%s", adError.getMessage());
        BrowserTabFragment tabFragment = this.fragment;
        int i = BrowserTabFragment.COMPANION;
        tabFragment.resumeAfterAd();
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        this.fragment.interstitialAd = null;
    }
}
