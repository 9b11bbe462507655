/*
 * Contract for storing, selecting and updating browser tabs. It exposes the tab list as a
 * coroutine Flow and as LiveData, and each tab's WebTab data as MutableLiveData keyed by tab id.
 * Methods that take a Continuation are Kotlin suspend functions as seen from Java; callers outside
 * coroutines must supply the continuation themselves.
 */
package tabs;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

import kotlin.Unit;
import mb.WebTab;
import kotlin.coroutines.Continuation;

public interface TabRepository {
    Unit restoreTab(TabEntity tab);

    Unit closeTab(String tabId);

    Object clearTabsAsync(Continuation<? super Unit> $completion);

    String createTabId(String url, String sourceTabId, boolean skipHome);

    String getActiveTabId();

    Flow<List<TabEntity>> getTabsFlow();

    Flow<List<TabEntity>> getDeletableTabsFlow();

    LiveData<List<TabEntity>> getTabsListLiveData();

    LiveData<TabEntity> getSelectedTabLiveData();

    String getTabIdOrDefault(String currentlySelectedTabId, boolean switchToExternalLink);

    MutableLiveData<WebTab> getTabDataLiveData(String tabId);

    Object loadTabsAsync(Continuation<? super Unit> $completion);

    Unit removeTab(TabEntity tab);

    Unit selectTab(String tabId);

    Object selectTabAsync(String tabId, Continuation<? super Unit> $completion);

    Unit setTabFavicon(String tabId, String favicon);

    void setTabTitle(String tabId, String title);

    void setTabUrl(String tabId, String url);

    Unit updateTab(TabEntity tab);

    Unit updateTabUrl(String tabId, WebTab webTab);
}
