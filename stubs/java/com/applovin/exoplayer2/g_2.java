// Plain stand-in for an SDK-internal class of the ExoPlayer copy inside the AppLovin SDK, which
// cannot be had in this build: the R8-merged library branches of app/callbacks name it. Only the
// members called there; it has no state of its own.
package com.applovin.exoplayer2;

/** Something that can be saved to and restored from a Bundle. */
public interface g_2 {
    /** Restores a g_2 from the Bundle it was saved to. */
    interface a_2 {
        g_2 fromBundle(android.os.Bundle bundle);
    }
}
