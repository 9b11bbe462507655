// Plain stand-in for an SDK-internal class of the ExoPlayer copy inside the AppLovin SDK, which
// cannot be had in this build: the R8-merged library branches of app/callbacks/ConfigSyncAdapter
// name it. Only the members called there; a restored object carries nothing.
package com.applovin.exoplayer2;

import android.os.Bundle;

public class o_2 implements g_2 {
    public static o_2 b(Bundle bundle) {
        return new o_2();
    }
}
