// Plain stand-in for an SDK-internal class of the ExoPlayer copy inside the AppLovin SDK, which
// cannot be had in this build: the R8-merged library branches of app/callbacks name it. Only the
// members called there; no extractor is made.
package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.Map;

/** Makes the extractors for a stream. */
public interface l_2 {
    h_2[] a(Uri uri, Map map);

    h_2[] createExtractors();
}
