// Plain stand-in for the AppLovin MAX SDK, which cannot be had in this build:
// only the members the app calls. No network; placeholder content only.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();

    String getNetworkName();
}
