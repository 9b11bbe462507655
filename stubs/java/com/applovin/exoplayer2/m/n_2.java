// Plain stand-in for an SDK-internal class of the ExoPlayer copy inside the AppLovin SDK, which
// cannot be had in this build: the R8-merged library branches of app/callbacks/SwitchRunnable name
// it. Only the members called there; the event goes nowhere.
package com.applovin.exoplayer2.m;

public final class n_2 {
    private n_2() {
    }

    public static final class a_2 {
        public static void h(a_2 dispatcher, o_2 listener) {
        }
    }
}
