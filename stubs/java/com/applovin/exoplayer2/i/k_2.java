// Plain stand-in for an SDK-internal class of the AppLovin SDK (a subtitle output buffer of its
// bundled media player), which cannot be had in this build: R8-merged code casts to it. Type only.
package com.applovin.exoplayer2.i;

public abstract class k_2 extends com.applovin.exoplayer2.c.i_2 {
}
