// Plain stand-in for the Google Mobile Ads SDK, which cannot be had in this build:
// only the members the app calls. No network; placeholder content only.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
