/*
 * Names the device form factor from its system features. It also acts as a bundle factory and
 * extractor factory for the kind it was built with. Only fromBundle reads kind, while extract, a
 * and createExtractors ignore it.
 */
package app.callbacks;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.aq;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import java.util.Map;

public final class DeviceTypeAdapter implements com.applovin.exoplayer2.g_2.a_2, com.applovin.exoplayer2.e.l_2, LibraryVersionComponent.VersionExtractor<Context>, l7.c_2 {
    public final int kind;

    public DeviceTypeAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final String extract(Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Checks run in a fixed order and the first match wins, so a device reporting both
        // television and watch features gives "tv". Automotive is checked only on API 23 or later,
        // and embedded only on 26 or later. For example, an API 22 device whose only match is the
        // automotive feature returns "".
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv"
                : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch"
                : (sdkInt >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) ? "auto"
                : (sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) ? "embedded"
                : "";
    }

    @Override
    public final com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        // Kinds 1, 2, 4 and 5 each map to their own static factory. Kinds 0, 3 and any other
        // unlisted value share the default.
        switch (kind) {
            case 1:
                return ab_2.c_2.b(bundle);
            case 2:
                return aq.b(bundle);
            case 4:
                return com.applovin.exoplayer2.i.a_2.b(bundle);
            case 5:
                return com.applovin.exoplayer2.j.c_2.c_3.d(bundle);
            default:
                return com.applovin.exoplayer2.p_2.b(bundle);
        }
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
        return com.applovin.exoplayer2.e.a.a_2.e();
    }
}
