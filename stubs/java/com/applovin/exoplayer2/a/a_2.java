// Plain stand-in for an SDK-internal class of the ExoPlayer copy inside the AppLovin SDK, which
// cannot be had in this build: the R8-merged library branches of app/callbacks/MultiAdapter name
// it, and so does the R8-merged branch of app/compat/DeferredActivityTask. Only the members called
// there; the events go nowhere.
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.m_2;

public final class a_2 {
    private a_2() {
    }

    public static void i0(b_2 eventDispatcher, m_2 flags) {
    }

    public static void b0(a_2 collector) {
    }
}
