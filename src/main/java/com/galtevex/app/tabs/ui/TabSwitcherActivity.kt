package com.galtevex.app.tabs.ui

import android.os.Bundle
import android.preference.PreferenceManager
import android.view.ViewStub
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.galtevex.app.global.BfBrowserApplication
import com.google.android.material.snackbar.Snackbar
import com.techlastudio.bfbrowser.R
import tabs.TabEntity

/**
 * The tab switcher: the open tabs with their previews. A tap selects a tab and goes back to it, a
 * close takes it away with an undo, the button opens a new tab. Its native ad sits under the list.
 */
class TabSwitcherActivity : AppCompatActivity(), TabSwitcherAdapter.Listener {

    private val component get() = (application as BfBrowserApplication).component
    private val tabRepository by lazy { component.tabRepository() }
    lateinit var adapter: TabSwitcherAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tab_switcher)
        adapter = TabSwitcherAdapter(component.previewPersister(), this)
        findViewById<RecyclerView>(R.id.tabsRecycler).adapter = adapter
        // The ad slot reads the stored ad settings as it inflates: without them (no answer from the
        // ad settings server yet) it stays out.
        if (PreferenceManager.getDefaultSharedPreferences(this).contains("AD_SETTINGS")) {
            findViewById<ViewStub>(R.id.smallNativeAd).inflate()
        }
        tabRepository.getTabsListLiveData().observe(this) { adapter.update(it) }
        tabRepository.getSelectedTabLiveData().observe(this) { adapter.selectedTabId = it?.tabId }
        findViewById<android.view.View>(R.id.newTab).setOnClickListener {
            tabRepository.createTabId(null, null, false)
            finish()
        }
    }

    override fun onTabSelected(tab: TabEntity) {
        tabRepository.selectTab(tab.tabId)
        finish()
    }

    override fun onTabClosed(tab: TabEntity) {
        tabRepository.removeTab(tab)
        Snackbar.make(findViewById(R.id.tabsRecycler), getString(R.string.tabClosed, tab.title ?: tab.url ?: ""), Snackbar.LENGTH_LONG)
            .setAction(R.string.browserUndo) { tabRepository.restoreTab(tab) }
            .show()
    }

    /** Leaving the switcher ends the undo: the closed tabs go for good. */
    override fun onStop() {
        super.onStop()
        tabRepository.purgeDeletableTabs()
    }
}
