// Plain stand-in for an SDK-internal class of the ExoPlayer copy inside the AppLovin SDK, which
// cannot be had in this build: the R8-merged library branches of app/compat/AdCallbackAdapter name
// it. Only the members called there; a released buffer is only counted.
package com.applovin.exoplayer2.i;

public class d_2 {
    public int released;

    public void a(k_2 buffer) {
        released++;
    }
}
