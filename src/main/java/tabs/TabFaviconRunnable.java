/*
 * Runnable that does one of two jobs, chosen by kind, and reuses three untyped slots for both.
 * Kind 0 reads the slots as repository, tab id and favicon, and stores the favicon only when the
 * tab model's lookup finds a tab. Any other kind reads them as a retrofit Call, its Callback and a
 * Throwable, and reports that failure to the callback.
 */
package tabs;

import java.io.Serializable;

import retrofit2.Call;
import retrofit2.Callback;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

public final class TabFaviconRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object tabId;
    public final Serializable value;

    public TabFaviconRunnable(Object obj, Object obj2, Serializable serializable, int i) {
        this.kind = i;
        this.target = obj;
        this.tabId = obj2;
        this.value = serializable;
    }

    @Override
    public final void run() {
        // Only 0 selects the favicon job; any other value, such as 1, takes the failure branch.
        switch (this.kind) {
            case 0:
                TabRepositoryImpl this$0 = (TabRepositoryImpl) this.target;
                String tabId = (String) this.tabId;
                String str = (String) this.value;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(tabId, "$tabId");
                // A null lookup result logs a warning and skips the update.
                if (this$0.tabModel.findTabByUrl(tabId) == null) {
                    Timber.w("Cannot find tab for tab ID");
                    return;
                }
                Timber.d("Updated tab favicon. " + tabId + " now uses " + str);
                this$0.updateTabFavicon(tabId, str);
                return;
            default:
                // Delivers a failure to the wrapped callback.
                Call call = (Call) this.target;
                Callback callback = (Callback) this.tabId;
                callback.onFailure(call, (Throwable) this.value);
                return;
        }
    }
}
