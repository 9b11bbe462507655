// Plain stand-in for an SDK-internal class of the ExoPlayer copy inside the AppLovin SDK, which
// cannot be had in this build: the R8-merged library branches of app/callbacks/MultiAdapter name
// it. Only the members called there; it holds no flags.
package com.applovin.exoplayer2.l;

public class m_2 {
}
