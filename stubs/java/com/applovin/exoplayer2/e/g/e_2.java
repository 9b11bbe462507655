// Plain stand-in for an SDK-internal class of the ExoPlayer copy inside the AppLovin SDK, which
// cannot be had in this build: the R8-merged library branches of app/callbacks name it. Only the
// members called there; no extractor is made.
package com.applovin.exoplayer2.e.g;

import com.applovin.exoplayer2.e.h_2;

public final class e_2 {
    private e_2() {
    }

    public static h_2[] e() {
        return new h_2[0];
    }
}
