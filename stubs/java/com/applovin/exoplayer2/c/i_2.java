// Plain stand-in for an SDK-internal class of the AppLovin SDK (its bundled media player's decoder
// output buffer), which cannot be had in this build: R8-merged code (app/callbacks/ConsentFormListener)
// names it and its owner interface. Types only; nothing here runs.
package com.applovin.exoplayer2.c;

public abstract class i_2 {

    /** The buffer's owner, told when a buffer may be reused. */
    public interface a_2 {
        void releaseOutputBuffer(i_2 buffer);
    }
}
