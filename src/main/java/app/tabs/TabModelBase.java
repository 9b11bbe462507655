/*
 * Defines tab-list operations as fixed sequences of abstract storage and selection steps that a
 * subclass implements. Most public methods follow the same pattern: write or update a tab, then
 * decide which tab, if any, to select by sending a TabSelectionEntity to notifyTabEvent. When no
 * tab is current afterwards, the methods that handle this case fall back to the last tab. Closing
 * and restoring a tab do not delete it; they replace the stored copy with one whose deletable flag
 * is set or cleared.
 */
package app.tabs;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import tabs.TabEntity;
import tabs.TabSelectionEntity;

public abstract class TabModelBase {

    public void addTab(TabEntity tab) {
        // Tabs without a url are purged before the new one is written, so the purge cannot remove
        // the tab being added; the new tab is then selected.
        deleteTabsWithoutUrl();
        writeTab(tab);
        notifyTabEvent(new TabSelectionEntity(tab.tabId));
    }

    public void openTab(TabEntity tab) {
        // After saving, a selection is made only when none exists, choosing the last tab; an
        // existing selection is left untouched.
        saveTab(tab);
        TabEntity selected = getCurrentTab();
        if (selected != null) {
            return;
        }
        TabEntity lastTab = getLastTab();
        if (lastTab != null) {
            notifyTabEvent(new TabSelectionEntity(lastTab.tabId));
        }
    }

    public void removeTab(TabEntity tab, TabEntity nextTab) {
        saveTab(tab);
        // A given nextTab always wins; only when it is null does the method fall back to the last
        // tab, and then only if nothing is currently selected.
        if (nextTab != null) {
            notifyTabEvent(new TabSelectionEntity(nextTab.tabId));
            return;
        }
        TabEntity selected2 = getCurrentTab();
        if (selected2 != null) {
            return;
        }
        TabEntity latestTab = getLastTab();
        if (latestTab != null) {
            notifyTabEvent(new TabSelectionEntity(latestTab.tabId));
        }
    }

    public void moveTab(TabEntity tab) {
        // The position is set before the tab is written, so the write sees the updated position.
        setPosition(tab.position);
        writeTab(tab);
    }

    public void closeTabById(TabEntity updated) {
        // Selection is cleared first; the tab looked up by its tabId is then replaced by a copy
        // marked deletable, and nothing happens if the lookup returns null.
        clearSelection();
        TabEntity snapshot = findTabByUrl(updated.tabId);
        if (snapshot != null) {
            TabEntity replace = TabEntity.withDeletable(snapshot, true);
            replaceTab(replace);
        }
    }

    public void closeCurrentTab() {
        // After clearing, a still-current tab ends the method; otherwise the last tab, if any,
        // becomes selected.
        clearSelection();
        TabEntity snapshot = getCurrentTab();
        if (snapshot != null) {
            return;
        }
        TabEntity selected = getLastTab();
        if (selected != null) {
            notifyTabEvent(new TabSelectionEntity(selected.tabId));
        }
    }

    public void setTabVisibility(TabEntity updated) {
        // Reverses closeTabById's marking: the stored copy is replaced with deletable false, and
        // selection is not changed.
        TabEntity snapshot = findTabByUrl(updated.tabId);
        if (snapshot != null) {
            TabEntity replace = TabEntity.withDeletable(snapshot, false);
            replaceTab(replace);
        }
    }

    public abstract void deleteTabsWithoutUrl();

    public abstract void clearSelection();

    public abstract void deleteAllTabs();

    public abstract TabEntity findTabByUrl(String tabId);

    public abstract TabEntity getCurrentTab();

    public abstract ArrayList getAllTabs();

    public abstract LiveData<TabEntity> getSelectedTabLiveData();

    public abstract TabEntity getLastTab();

    public abstract Flow<List<TabEntity>> getDeletableTabsFlow();

    public abstract Flow<List<TabEntity>> getTabsFlow();

    public abstract LiveData<List<TabEntity>> getTabsListLiveData();

    public abstract Object findTabIdByUrl(String url, Continuation continuation);

    public abstract void notifyTabEvent(TabSelectionEntity selected);

    public abstract void setPosition(int fieldValue);

    public abstract void writeTab(TabEntity selected);

    public abstract void saveTab(TabEntity tab);

    public abstract void replaceTab(TabEntity replacement);

    public abstract void updateTabFields(String tabId, String url, String title);
}
