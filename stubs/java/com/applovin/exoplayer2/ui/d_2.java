// Plain stand-in for an SDK-internal class of the AppLovin SDK, which cannot be had in this build:
// the R8-merged code (app/callbacks/DialogCtaRunnable kind 1) names it. Only the static member
// called there; it does nothing.
package com.applovin.exoplayer2.ui;

public final class d_2 {
    private d_2() {
    }

    public static void a(d_2 target) {
    }
}
