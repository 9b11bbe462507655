/*
 * Gives one int, kind, several callback roles at once: bundle factory, extractor factory, version
 * extractor, RxJava function and listener. Only apply and fromBundle read kind, while extract, a,
 * createExtractors and invoke act the same for every kind. Each branch casts its argument to a
 * fixed type. A caller must therefore use a kind only with the interface method its branch
 * expects, or the cast throws ClassCastException.
 */
package app.callbacks;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.ListenableWorker;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.an;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import java.util.Map;

import timber.log.Timber;

public final class ConfigSyncAdapter implements com.applovin.exoplayer2.g_2.a_2, com.applovin.exoplayer2.e.l_2, com.applovin.exoplayer2.l.p_2.a_2, LibraryVersionComponent.VersionExtractor<Context>, io.reactivex.functions.Function {
    /**
     * Set once in the constructor. It chooses the branch in apply and fromBundle and nothing else.
     */
    public final int kind;

    public ConfigSyncAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final String extract(Context context) {
        // The installer's package name, with spaces and slashes made underscores; none gives "".
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // For example, an installer named "a b/c" gives "a_b_c".
        return installer != null ? installer.replace(' ', '_').replace('/', '_') : "";
    }

    @Override
    public final Object apply(Object o) {
        // Kind 0 expects a SupportSQLiteDatabase and returns its attached databases. Every other
        // kind takes the failure path below.
        switch (kind) {
            case 0:
                return ((SupportSQLiteDatabase)o).getAttachedDbs();
            default:
                // A sync failure is logged and mapped to a ListenableWorker.Result.Failure instead
                // of being rethrown.
                Throwable it = (Throwable)o;
                ve.i_2.f(it, "it");
                Timber.w(it, "App configuration sync work failed");
                return new ListenableWorker.Result.Failure();
        }
    }

    @Override
    public final com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        // Kinds 1 and 2 have their own factories. Kind 0 and any other value fall to the default.
        switch (kind) {
            case 1:
                return ab_2.b(bundle);
            case 2:
                return an.e_2.b(bundle);
            default:
                return com.applovin.exoplayer2.o_2.b(bundle);
        }
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        // Ignores kind and delegates to a shared static helper, passing this adapter along with
        // the uri and map.
        return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
        return com.applovin.exoplayer2.e.g.g_2.g();
    }

    @Override
    public final void invoke(Object t) {
        ((an.b_2)t).b();
    }
}
