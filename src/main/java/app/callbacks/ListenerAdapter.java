/*
 * Wraps one target object with an int, kind, so it can act as a database function, critical
 * section, native-ad listener, seek-time mapper or Task continuation. The type target must have
 * depends on the method called. It is a SQL string or a Function1 in apply, a
 * ClientHealthMetricsStore in execute, and a NativeAdViewProxy or ExitDialog in onNativeAdLoaded.
 * Only apply and onNativeAdLoaded read kind; the other methods cast target directly.
 */
package app.callbacks;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.galtevex.adnetwork.view.NativeAdViewProxy;

import app.dialog.ExitDialog;

import kotlin.jvm.functions.Function1;

public final class ListenerAdapter implements SynchronizationGuard.CriticalSection, com.applovin.exoplayer2.e.a_2.d_2, com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener, androidx.arch.core.util.Function, Continuation {
    public final int kind;
    public final Object target;

    /**
     * Arguments come in the order target then kind, the reverse of the field order.
     */
    public ListenerAdapter(
            Object target,
            int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object o) {
        switch (kind) {
            // Kind 0 treats target as a SQL statement, runs it on the given database and returns
            // null.
            case 0:
                String msg = (String) this.target;
                ((SupportSQLiteDatabase)o).execSQL(msg);
                return null;
            // Any other kind treats target as a Function1, applies it to the input and casts the
            // result.
            default:
                    Function1 function = (Function1) this.target;
                    ve.i_2.f(function, "$tmp0");
                    return (e9.a_2.b_2.a_3)function.invoke(o);
        }
    }

    @Override
    public final Object execute() {
        // Ignores kind. The metrics loaded from the target store are the result of the critical
        // section.
        return ((ClientHealthMetricsStore)this.target).loadClientMetrics();
    }

    @Override
    public final void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd unifiedNativeAd) {
        // Kind 5 fills a NativeAdViewProxy and any other kind fills an ExitDialog. Both get fresh
        // default styles, and the dialog also resets adShown to false.
        switch (kind) {
            case 5:
                NativeAdViewProxy this_ = (NativeAdViewProxy) target;
                ve.i_2.f(this_, "this$0");
                ve.i_2.f(unifiedNativeAd, "unifiedNativeAd");
                this_.adStyle = new kd.NativeTemplateStyle();
                this_.nativeAd = unifiedNativeAd;
                return;
            default:
                ExitDialog exitDialog = (ExitDialog) target;
                ve.i_2.f(exitDialog, "this$0");
                exitDialog.adStyles = new kd.NativeTemplateStyle();
                exitDialog.nativeAd = unifiedNativeAd;
                exitDialog.adShown = false;
                return;
        }
    }

    @Override
    public final long timeUsToTargetTime(long timeUs) {
        // Ignores kind and converts the time in microseconds through the target's a method.
        return ((com.applovin.exoplayer2.e.p_2)target).a(timeUs);
    }

    @Override
    public final Object then(Task task) {
        // Ignores kind, hands the target TaskCompletionSource and the finished task to Utils.a,
        // and returns its result.
        return Utils.a((TaskCompletionSource)target, task);
    }
}
