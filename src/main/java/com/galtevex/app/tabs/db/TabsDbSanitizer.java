package com.galtevex.app.tabs.db;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import tabs.TabRepositoryImpl;

/**
 * Observes the process lifecycle. Each time the app comes to the foreground the tabs left marked
 * deletable are purged and a tab is selected again if the selection was lost.
 */
public class TabsDbSanitizer implements LifecycleObserver {
    public final TabRepositoryImpl tabRepository;

    public TabsDbSanitizer(TabRepositoryImpl tabRepository) {
        this.tabRepository = tabRepository;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void purgeTabsDatabase() {
        this.tabRepository.purgeDeletableTabs();
    }
}
