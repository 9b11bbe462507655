// Plain stand-in for an SDK-internal class of the ExoPlayer copy inside the AppLovin SDK, which
// cannot be had in this build: the R8-merged library branches of app/compat/AdCallbackAdapter (and ConsentFormListener) name
// it. Only the members called there; the buffer holds nothing.
package com.applovin.exoplayer2.i;

import com.applovin.exoplayer2.c.i_2;

public class k_2 extends i_2 {
}
