package tabs;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.browser.preview.PreviewPersister;
import app.callbacks.TabImageUpdateRunnable;
import app.tabs.TabModelBase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import mb.WebTab;
import modules.TabsModule;
import pixels.TabPixelSender;
import tabstate.TabStateStore;
import tabstore.TabDataStore;

/**
 * Tab storage over the tab DAO. Every database step runs on one background thread, in the order
 * the calls were made; the plain calls return at once and the suspend calls resume when their step
 * is done.
 */
public final class TabRepositoryImpl implements TabRepository {
    public final TabModelBase tabModel;
    public final TabDataStore tabStore;
    public final PreviewPersister webViewPreviewPersister;
    public final TabPixelSender tabPixelSender;
    public final TabStateStore tabStateStore;
    public final TabsModule tabsModule;
    public final ExecutorService databaseExecutor;
    public final CoroutineDispatcher databaseDispatcher;

    public TabRepositoryImpl(TabModelBase tabModel, TabDataStore tabStore, PreviewPersister webViewPreviewPersister, TabPixelSender tabPixelSender, TabStateStore tabStateStore, TabsModule tabsModule) {
        this.tabModel = tabModel;
        this.tabStore = tabStore;
        this.webViewPreviewPersister = webViewPreviewPersister;
        this.tabPixelSender = tabPixelSender;
        this.tabStateStore = tabStateStore;
        this.tabsModule = tabsModule;
        this.databaseExecutor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "tabs-database");
            thread.setDaemon(true);
            return thread;
        });
        this.databaseDispatcher = ExecutorsKt.from(this.databaseExecutor);
    }

    /**
     * Brings back a tab marked deletable (the undo of removeTab).
     */
    @Override
    public Unit restoreTab(TabEntity tab) {
        databaseExecutor.execute(new RestoreTabRunnable(this, tab));
        return Unit.INSTANCE;
    }

    /**
     * Deletes the tab for good with its previews, then selects the first tab if the deleted one was
     * selected.
     */
    @Override
    public Unit closeTab(String tabId) {
        databaseExecutor.execute(() -> {
            TabEntity tab = tabModel.findTabByUrl(tabId);
            if (tab == null) {
                return;
            }
            tabModel.openTab(tab);
            tabStore.remove(tabId);
            tabStateStore.remove(tabId);
            deletePreviews(tabId, null);
        });
        return Unit.INSTANCE;
    }

    /**
     * Deletes every tab and every saved preview.
     */
    @Override
    public Object clearTabsAsync(Continuation<? super Unit> $completion) {
        return BuildersKt.withContext(databaseDispatcher, (scope, continuation) -> {
            tabModel.deleteAllTabs();
            tabStore.clear();
            tabStateStore.clear();
            return webViewPreviewPersister.clearAllPreviews(continuation);
        }, $completion);
    }

    /**
     * Adds a tab for the url after the last tab and selects it. The id is returned at once.
     */
    @Override
    public String createTabId(String url, String sourceTabId, boolean skipHome) {
        String tabId = UUID.randomUUID().toString();
        MutableLiveData<WebTab> data = tabStore.put(tabId, new WebTab(url, null));
        databaseExecutor.execute(new AddTabRunnable(false, this, tabId, data, skipHome, sourceTabId));
        return tabId;
    }

    /**
     * Waits for the steps asked for before, then reads the selected tab's id (null when none).
     */
    @Override
    public String getActiveTabId() {
        try {
            return databaseExecutor.submit(() -> {
                TabEntity tab = tabModel.getCurrentTab();
                return tab != null ? tab.tabId : null;
            }).get();
        } catch (InterruptedException | ExecutionException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Flow<List<TabEntity>> getTabsFlow() {
        return tabModel.getTabsFlow();
    }

    /**
     * The tabs marked deletable, which an undo can still bring back.
     */
    @Override
    public Flow<List<TabEntity>> getDeletableTabsFlow() {
        return tabModel.getDeletableTabsFlow();
    }

    @Override
    public LiveData<List<TabEntity>> getTabsListLiveData() {
        return tabModel.getTabsListLiveData();
    }

    /**
     * The selected tab.
     */
    @Override
    public LiveData<TabEntity> getSelectedTabLiveData() {
        return tabModel.getSelectedTabLiveData();
    }

    /**
     * With switchToExternalLink a tab already showing the url is selected and its id returned;
     * otherwise the url opens in a new tab, whose id is returned.
     */
    @Override
    public String getTabIdOrDefault(String url, boolean switchToExternalLink) {
        String tabId = null;
        if (switchToExternalLink) {
            tabId = (String) blocking((scope, continuation) -> tabModel.findTabIdByUrl(url, continuation));
        }
        if (tabId != null) {
            selectTab(tabId);
            return tabId;
        }
        return createTabId(url, null, false);
    }

    @Override
    public MutableLiveData<WebTab> getTabDataLiveData(String tabId) {
        return tabStore.get(tabId);
    }

    /**
     * Adds a blank default tab when there is no tab at all.
     */
    @Override
    public Object loadTabsAsync(Continuation<? super Unit> $completion) {
        return BuildersKt.withContext(databaseDispatcher, (scope, continuation) -> {
            String tabId = UUID.randomUUID().toString();
            new AddTabRunnable(true, this, tabId, tabStore.get(tabId), false, null).run();
            return Unit.INSTANCE;
        }, $completion);
    }

    /**
     * Marks the tab deletable, after purging the tabs marked before it, with their previews. restoreTab
     * undoes this.
     */
    @Override
    public Unit removeTab(TabEntity tab) {
        purgeWithPreviews(() -> tabModel.closeTabById(tab));
        return Unit.INSTANCE;
    }

    @Override
    public Unit selectTab(String tabId) {
        databaseExecutor.execute(() -> tabModel.notifyTabEvent(new TabSelectionEntity(tabId)));
        return Unit.INSTANCE;
    }

    @Override
    public Object selectTabAsync(String tabId, Continuation<? super Unit> $completion) {
        return BuildersKt.withContext(databaseDispatcher, (scope, continuation) -> {
            tabModel.notifyTabEvent(new TabSelectionEntity(tabId));
            return Unit.INSTANCE;
        }, $completion);
    }

    @Override
    public Unit setTabFavicon(String tabId, String favicon) {
        databaseExecutor.execute(new TabFaviconRunnable(this, tabId, favicon, 0));
        return Unit.INSTANCE;
    }

    @Override
    public void setTabTitle(String tabId, String title) {
        databaseExecutor.execute(() -> {
            TabEntity tab = tabModel.findTabByUrl(tabId);
            if (tab != null) {
                tabModel.updateTabFields(tabId, tab.url, title);
            }
        });
    }

    @Override
    public void setTabUrl(String tabId, String url) {
        databaseExecutor.execute(() -> {
            TabEntity tab = tabModel.findTabByUrl(tabId);
            if (tab != null) {
                tabModel.updateTabFields(tabId, url, tab.title);
            }
        });
    }

    /**
     * Moves the tab to tab.position: the tabs from there on shift one place up.
     */
    @Override
    public Unit updateTab(TabEntity tab) {
        databaseExecutor.execute(() -> tabModel.moveTab(tab));
        return Unit.INSTANCE;
    }

    @Override
    public Unit updateTabUrl(String tabId, WebTab webTab) {
        databaseExecutor.execute(() -> {
            tabModel.updateTabFields(tabId, webTab.getUrl(), webTab.getTitle());
            tabStore.get(tabId).postValue(webTab);
        });
        return Unit.INSTANCE;
    }

    public void updateTabFavicon(String tabId, String favicon) {
        tabStateStore.setFavicon(tabId, favicon);
    }

    /**
     * Stores the file name of the tab's newest preview (saved by the preview persister).
     */
    public void updateTabPreviewImage(String tabId, String fileName) {
        databaseExecutor.execute(new TabImageUpdateRunnable(1, this, tabId, fileName));
    }

    /**
     * The older previews of the tab are deleted once the new one is stored.
     */
    public void onTabPreviewUpdated(String tabId, String fileName) {
        deletePreviews(tabId, fileName);
    }

    /**
     * Deletes the tabs marked deletable, with their previews, and selects the first tab if the
     * selection went with them.
     */
    public void purgeDeletableTabs() {
        purgeWithPreviews(tabModel::closeCurrentTab);
    }

    /** Runs the step, which purges the tabs marked deletable before it, then deletes their previews. */
    @SuppressWarnings("unchecked")
    private void purgeWithPreviews(Runnable purge) {
        databaseExecutor.execute(() -> {
            List<TabEntity> purged = (List<TabEntity>) blocking((scope, continuation) -> FlowKt.first(getDeletableTabsFlow(), continuation));
            purge.run();
            for (TabEntity tab : purged) {
                deletePreviews(tab.tabId, null);
            }
        });
    }

    private void deletePreviews(String tabId, String previewToKeep) {
        blocking((scope, continuation) -> webViewPreviewPersister.deletePreviewsForTab(tabId, previewToKeep, continuation));
    }

    /** Runs the suspend call on this thread and returns its result. */
    private static Object blocking(Function2<CoroutineScope, Continuation<? super Object>, Object> call) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
