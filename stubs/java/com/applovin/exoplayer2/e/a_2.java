// Plain stand-in for an SDK-internal class of the ExoPlayer copy inside the AppLovin SDK, which
// cannot be had in this build: the R8-merged library branches of app/callbacks/ListenerAdapter
// name it. Only the member called there.
package com.applovin.exoplayer2.e;

/** A seeker that searches a stream by timestamps. */
public final class a_2 {
    private a_2() {
    }

    /** Turns a seek time into the timestamp the stream is searched by. */
    public interface d_2 {
        long timeUsToTargetTime(long timeUs);
    }
}
