/*
 * Deferred task that adds a new tab to the repository's tab model. It captures the new tab id, the
 * tab's live data and two flags. When run, it builds a TabEntity placed after the last existing
 * tab, taking url and title from the WebTab currently held by the live data. A default tab is
 * added only when no tabs exist yet, so it is not added on top of existing tabs.
 */
package tabs;

import androidx.lifecycle.MutableLiveData;

import app.tabs.TabModelBase;

import kotlin.collections.CollectionsKt;

import mb.WebTab;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

public final class AddTabRunnable implements Runnable {
    public final TabRepositoryImpl repository;
    public final boolean isDefault;
    public final String sourceTabId;
    public final MutableLiveData<WebTab> data;
    public final boolean skipHome;
    public final String tabId;

    public AddTabRunnable(boolean isDefault, TabRepositoryImpl tabRepositoryImpl, String str, MutableLiveData<WebTab> data, boolean z, String str2) {
        this.isDefault = isDefault;
        this.repository = tabRepositoryImpl;
        this.tabId = str;
        this.data = data;
        this.skipHome = z;
        this.sourceTabId = str2;
    }

    @Override
    public final void run() {
        boolean isDefault = this.isDefault;
        TabRepositoryImpl this$0 = this.repository;
        String tabId = this.tabId;
        MutableLiveData<WebTab> data = this.data;
        boolean skipHome = this.skipHome;
        String sourceTabId = this.sourceTabId;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(tabId, "$tabId");
        Intrinsics.checkNotNullParameter(data, "$data");
        Timber.d("Trying to add tab, is default? " + isDefault + ", current tabs count: " + this$0.tabModel.getAllTabs().size());
        // Non-default tabs are always added; a default tab is added only when the list is empty.
        if (!isDefault || this$0.tabModel.getAllTabs().isEmpty()) {
            // Next position is the last entry's position plus one, or 0 for an empty list: with
            // tabs at positions 0, 1 and 4 the new tab gets 5. It uses the last list element, not
            // the largest position.
            TabEntity tabEntity = (TabEntity) CollectionsKt.lastOrNull(this$0.tabModel.getAllTabs());
            int i = 0;
            if (tabEntity != null) {
                i = tabEntity.position + 1;
            }
            Timber.d("About to add a new tab, isDefaultTab: " + isDefault + ". " + tabId + ", position: " + i);
            TabModelBase tabModel = this$0.tabModel;
            String str = null;
            // The live data is read twice; url and title are null if it holds no WebTab yet.
            WebTab webTab = data.getValue();
            String url = webTab != null ? webTab.getUrl() : null;
            WebTab webTab2 = data.getValue();
            if (webTab2 != null) {
                str = webTab2.getTitle();
            }
            // The short constructor marks the tab viewed, leaves the preview file null and sets
            // deletable to false.
            tabModel.addTab(new TabEntity(tabId, url, str, skipHome, true, i, sourceTabId));
            return;
        }
        Timber.d("Default tab being added but there are already tabs; will not add this tab");
    }
}
