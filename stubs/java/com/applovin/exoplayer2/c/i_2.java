// Plain stand-in for an SDK-internal class of the ExoPlayer copy inside the AppLovin SDK, which
// cannot be had in this build: the R8-merged library branches of app/callbacks (ConsentFormListener) and
// app/compat/AdCallbackAdapter name it. Only the members called there; the buffer holds nothing.
package com.applovin.exoplayer2.c;

/** A decoder's output buffer, handed back to its owner when released. */
public class i_2 {
    /** The owner a released buffer goes back to. */
    public interface a_2 {
        void releaseOutputBuffer(i_2 buffer);
    }
}
