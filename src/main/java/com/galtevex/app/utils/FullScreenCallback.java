/*
 * Reports one app-open ad's screen events back to its AppOpenManager, through the manager's fields
 * and its static flag.
 */
package com.galtevex.app.utils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenCallback
    extends FullScreenContentCallback {
    public final AppOpenManager owner;

    public FullScreenCallback(AppOpenManager appOpenManager) {
        this.owner = appOpenManager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Dismissal discards the used ad and clears the flag before loading, so the next ON_START
        // can show the new ad.
        this.owner.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        this.owner.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {}

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }
}
