// Plain stand-in for the AppLovin MAX SDK, which cannot be had in this build:
// only the members the app calls. No network; placeholder content only.
// Not an SDK class: the stand-in loaders' MaxAd (the SDK's own is internal).
package com.applovin.mediation;

public final class PlaceholderMaxAd implements MaxAd {
    private final String adUnitId;

    public PlaceholderMaxAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public String getNetworkName() {
        return "Placeholder";
    }
}
