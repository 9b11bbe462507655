// Plain stand-in for the Google Mobile Ads SDK, which cannot be had in this build:
// only the members the app calls. No network; placeholder content only.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
