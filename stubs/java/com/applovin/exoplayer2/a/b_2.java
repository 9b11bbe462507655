// Plain stand-in for an SDK-internal class of the ExoPlayer copy inside the AppLovin SDK, which
// cannot be had in this build: the R8-merged library branches of app/callbacks/MultiAdapter name
// it. Only the members called there; it has no state.
package com.applovin.exoplayer2.a;

public class b_2 {
}
