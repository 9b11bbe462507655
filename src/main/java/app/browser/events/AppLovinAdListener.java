/*
 * Passes AppLovin MAX full-screen ad events back to the browser tab. When the ad fails to load,
 * fails to display, or is hidden, the fragment's resumeAfterAd() is called so the tab can carry
 * on. Clicks, display and successful loads do nothing here.
 */
package app.browser.events;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.galtevex.app.browser.BrowserTabFragment;

public final class AppLovinAdListener implements MaxAdListener {
    public final BrowserTabFragment fragment;

    public AppLovinAdListener(BrowserTabFragment browserTabFragment) {
        this.fragment = browserTabFragment;
    }

    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdClicked(MaxAd maxAd) {
    }

    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        BrowserTabFragment tabFragment = this.fragment;
        int i = BrowserTabFragment.COMPANION;
        tabFragment.resumeAfterAd();
    }

    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdDisplayed(MaxAd maxAd) {
    }

    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdHidden(MaxAd maxAd) {
        BrowserTabFragment tabFragment = this.fragment;
        int i = BrowserTabFragment.COMPANION;
        tabFragment.resumeAfterAd();
    }

    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdLoadFailed(String str, MaxError maxError) {
        BrowserTabFragment tabFragment = this.fragment;
        int i = BrowserTabFragment.COMPANION;
        // A failed load also resumes the tab, so it is not left waiting for an ad that will never
        // be displayed.
        tabFragment.resumeAfterAd();
    }

    /**
     * A successful load does nothing here; this listener never shows the ad itself.
     */
    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdLoaded(MaxAd maxAd) {
    }
}
