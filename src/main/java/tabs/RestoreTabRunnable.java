/*
 * Runnable that, when run, passes its captured TabEntity to the owning repository's tab model
 * through setTabVisibility, after checking both references are non-null.
 */
package tabs;

import kotlin.jvm.internal.Intrinsics;

public final class RestoreTabRunnable implements Runnable {
    public final TabRepositoryImpl owner;
    public final TabEntity tab;

    public RestoreTabRunnable(TabRepositoryImpl tabRepositoryImpl, TabEntity tabEntity) {
        this.owner = tabRepositoryImpl;
        this.tab = tabEntity;
    }

    @Override
    public final void run() {
        TabRepositoryImpl this$0 = this.owner;
        TabEntity tab = this.tab;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(tab, "$tab");
        this$0.tabModel.setTabVisibility(tab);
    }
}
