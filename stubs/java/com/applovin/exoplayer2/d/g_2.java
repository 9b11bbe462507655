// Plain stand-in for an SDK-internal class of the ExoPlayer copy inside the AppLovin SDK, which
// cannot be had in this build: the R8-merged library branches of app/callbacks/SwitchRunnable name
// it. Only the members called there; the event goes nowhere.
package com.applovin.exoplayer2.d;

public class g_2 {
    public static final class a_2 {
        public static void f(a_2 dispatcher, g_2 listener) {
        }
    }
}
