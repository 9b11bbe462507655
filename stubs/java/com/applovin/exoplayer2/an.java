// Plain stand-in for an SDK-internal class of the ExoPlayer copy inside the AppLovin SDK, which
// cannot be had in this build: the R8-merged library branches of app/callbacks/ConfigSyncAdapter
// and ContextBundleAdapter name it. Only the members called there; a restored object carries
// nothing.
package com.applovin.exoplayer2;

import android.os.Bundle;

public final class an {
    private an() {
    }

    public static final class a_2 implements g_2 {
        // an.a_2 in full: inside this class a_2 alone names the creator interface of g_2
        public static an.a_2 b(Bundle bundle) {
            return new an.a_2();
        }
    }

    public static final class e_2 implements g_2 {
        public static e_2 b(Bundle bundle) {
            return new e_2();
        }
    }

    /** A listener told of one event. */
    public interface b_2 {
        void b();
    }
}
