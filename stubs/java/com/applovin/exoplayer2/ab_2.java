// Plain stand-in for an SDK-internal class of the ExoPlayer copy inside the AppLovin SDK, which
// cannot be had in this build: the R8-merged library branches of app/callbacks/ConfigSyncAdapter
// and DeviceTypeAdapter name it. Only the members called there; a restored object carries nothing.
package com.applovin.exoplayer2;

import android.os.Bundle;

public class ab_2 implements g_2 {
    public static ab_2 b(Bundle bundle) {
        return new ab_2();
    }

    public static final class c_2 implements g_2 {
        public static c_2 b(Bundle bundle) {
            return new c_2();
        }
    }
}
