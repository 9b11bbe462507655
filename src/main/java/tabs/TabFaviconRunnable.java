package tabs;

import a2.StringConcat;

import java.io.Serializable;

import og.j_2$a_2$a;

import ug.Logger;

import ve.Intrinsics;

/**
 * Kind 0 updates a tab's favicon. Any other kind treats target, tabId and value as a call, a
 * callback and a throwable.
 */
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
        switch (this.kind) {
            case 0:
                TabRepositoryImpl this$0 = (TabRepositoryImpl) this.target;
                String tabId = (String) this.tabId;
                String str = (String) this.value;
                Intrinsics.f(this$0, "this$0");
                Intrinsics.f(tabId, "$tabId");
                // An unknown tab is logged and skipped, so a late update never creates or changes
                // a tab.
                if (this$0.tabModel.findTabByUrl(tabId) == null) {
                    Logger.f("Cannot find tab for tab ID");
                    return;
                }
                Logger.d(StringConcat.c("Updated tab favicon. ", tabId, " now uses ", str));
                this$0.updateTabFavicon(tabId, str);
                return;
            default:
                // Delivers a failure to the wrapped callback.
                j_2$a_2$a call = (j_2$a_2$a) this.target;
                // In this branch the tabId field holds the callback, not an id.
                og.d_2 callback = (og.d_2) this.tabId;
                callback.a(call.this$0, (Throwable) this.value);
                return;
        }
    }
}
