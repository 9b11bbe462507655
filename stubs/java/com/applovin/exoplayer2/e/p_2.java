// Plain stand-in for an SDK-internal class of the ExoPlayer copy inside the AppLovin SDK, which
// cannot be had in this build: the R8-merged library branches of app/callbacks/ListenerAdapter
// name it. Only the member called there.
package com.applovin.exoplayer2.e;

/** A stream's sample rate and sample count. */
public class p_2 {
    private final int sampleRate;
    private final long totalSamples;

    public p_2(int sampleRate, long totalSamples) {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
    }

    /** The number of the sample at the time, within the stream's samples. */
    public long a(long timeUs) {
        long sample = timeUs * sampleRate / 1_000_000L;
        return Math.max(0, Math.min(sample, totalSamples - 1));
    }
}
