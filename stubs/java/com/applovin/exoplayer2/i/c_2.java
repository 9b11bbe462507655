// Plain stand-in for an SDK-internal class of the AppLovin SDK (a subtitle decoder of its bundled
// media player), which cannot be had in this build: R8-merged code
// (app/callbacks/ConsentFormListener) calls the static member below. It does nothing.
package com.applovin.exoplayer2.i;

public abstract class c_2 {

    public static void a(c_2 decoder, k_2 buffer) {
    }
}
