// Plain stand-in for an SDK-internal class of the ExoPlayer copy inside the AppLovin SDK, which
// cannot be had in this build: the R8-merged library branches of app/callbacks/DeviceTypeAdapter
// name it. Only the members called there; a restored object carries nothing.
package com.applovin.exoplayer2.j;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public final class c_2 {
    private c_2() {
    }

    public static final class c_3 implements g_2 {
        public static c_3 d(Bundle bundle) {
            return new c_3();
        }
    }
}
