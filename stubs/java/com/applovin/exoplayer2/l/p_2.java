// Plain stand-in for an SDK-internal class of the ExoPlayer copy inside the AppLovin SDK, which
// cannot be had in this build: the R8-merged library branches of app/callbacks name it. Only the
// members called there; the set itself is not needed.
package com.applovin.exoplayer2.l;

public final class p_2 {
    private p_2() {
    }

    /** An event sent to each listener. */
    public interface a_2 {
        void invoke(Object listener);
    }

    /** Run for each listener once an iteration of events is done. */
    public interface b_2 {
        void invoke(Object listener, m_2 flags);
    }
}
