/*
 * Gives one int, kind, several roles: version extractor, Crashlytics report transformer or error
 * fallback, bundle factory and extractor factory. kind picks the branch in apply, fromBundle and
 * createExtractors, while extract and a ignore it. Each branch casts its input to a fixed type, so
 * a kind must be used only with the interface method its branch expects.
 */
package app.callbacks;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;

import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.h.ad_2;
import com.google.android.datatransport.Transformer;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import java.util.Map;

import kotlin.collections.EmptyList;

import timber.log.Timber;

public final class ContextBundleAdapter implements com.applovin.exoplayer2.g_2.a_2, com.applovin.exoplayer2.e.l_2, LibraryVersionComponent.VersionExtractor<Context>, Transformer, io.reactivex.functions.Function {
    public final int kind;

    public ContextBundleAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final String extract(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // Reports the target SDK as a decimal string, so a targetSdkVersion of 34 gives "34". With
        // no ApplicationInfo it returns "".
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    @Override
    public final Object apply(Object o) {
        switch (kind) {
            // Kind 7 passes the input to the Crashlytics sender as a CrashlyticsReport and returns
            // the sender's result.
            case 7:
                return DataTransportCrashlyticsReportSender.a((CrashlyticsReport)o);
            default:
                // Every kind but 7 treats the input as a Throwable. It logs the Throwable with an
                // "e:" prefix and returns the empty list whatever the error was.
                Throwable it = (Throwable)o;
                ve.i_2.f(it, "it");
                Timber.e("e:" + it);
                return EmptyList.INSTANCE;
        }
    }

    @Override
    public final com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        // Kinds 1 and 4 have their own factories. Any other kind uses the default one.
        switch (kind) {
            case 1:
                return an.a_2.b(bundle);
            case 4:
                return ad_2.b(bundle);
            default:
                return com.applovin.exoplayer2.m.o_2.b(bundle);
        }
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        // Kind 2 and the default share one branch, so every kind takes the same path here.
        switch (kind) {
            case 2:
            default:
                return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
        }
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
        // Only kind 2 picks a different extractor set. Every other kind uses the default set.
        switch (kind) {
            case 2:
                return com.applovin.exoplayer2.e.g.e_2.e();
            default:
                return com.applovin.exoplayer2.e.b0_2.b();
        }
    }
}
