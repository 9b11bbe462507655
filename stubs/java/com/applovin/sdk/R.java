// Plain stand-in for the AppLovin MAX SDK's resource class, which cannot be had in this build:
// only the member the app reads. The id is a placeholder outside the range aapt gives this
// app's resources, so it matches no view inflated from the app's layouts.
package com.applovin.sdk;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int icon = 0x7fff0001;
    }
}
