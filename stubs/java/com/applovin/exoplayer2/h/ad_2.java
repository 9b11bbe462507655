// Plain stand-in for an SDK-internal class of the ExoPlayer copy inside the AppLovin SDK, which
// cannot be had in this build: the R8-merged library branches of app/callbacks/ContextBundleAdapter
// name it. Only the members called there; a restored object carries nothing.
package com.applovin.exoplayer2.h;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public class ad_2 implements g_2 {
    public static ad_2 b(Bundle bundle) {
        return new ad_2();
    }
}
