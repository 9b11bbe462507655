package com.galtevex.app.browser

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import app.callbacks.ConsentFormListener
import com.galtevex.app.global.BfBrowserApplication
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.techlastudio.bfbrowser.R
import com.galtevex.app.tabs.ui.TabSwitcherActivity
import feedback2.FeedbackActivity
import kotlinx.coroutines.launch
import l7.b_2
import tabs.TabEntity
import timber.log.Timber
import u5.l1_2

/**
 * The browser's main screen: the selected tab of the tab repository in a BrowserTabFragment. A VIEW
 * intent with an http(s) URL opens it in a new tab. The options menu opens the tab switcher, the
 * fireproof dialog and the feedback screen; the consent form shows when consent is required.
 */
class BrowserActivity : AppCompatActivity() {

    /** The consent information of the UMP SDK, updated when the screen starts. */
    lateinit var consentInformation: l1_2

    /** The consent form, once loaded (ConsentFormListener). */
    lateinit var consentForm: b_2

    private val component
        get() = (application as BfBrowserApplication).component

    private val tabRepository by lazy { component.tabRepository() }

    /** The fragment of the tab on screen. */
    val currentTab: BrowserTabFragment?
        get() = supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? BrowserTabFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_browser)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        if (savedInstanceState == null) {
            openLink(intent)
        }
        tabRepository.getTabsLiveData().observe(this) { tab -> showTab(tab) }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (currentTab?.goBack() != true) {
                    onBackFromLastPage()
                }
            }
        })
        requestConsent()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        openLink(intent)
    }

    /** A VIEW intent with an http(s) URL: the URL opens in a new tab, which is selected. */
    private fun openLink(intent: Intent?) {
        val uri = intent?.takeIf { it.action == Intent.ACTION_VIEW }?.data ?: return
        if (uri.scheme == "http" || uri.scheme == "https") {
            tabRepository.createTabId(uri.toString(), null, false)
        }
    }

    /** Shows the selected tab; with no tab at all, a new blank one is opened. */
    private fun showTab(tab: TabEntity?) {
        if (tab == null) {
            lifecycleScope.launch { tabRepository.loadTabsAsync() }
            return
        }
        if (currentTab?.tabId == tab.tabId) {
            return
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, BrowserTabFragment.newInstance(tab.tabId, tab.url))
            .commitNow()
    }

    /**
     * Back from the first page of the tab's history. The exit dialog (ExitDialog, with its native ad)
     * belongs here; until it comes, back leaves the browser.
     */
    fun onBackFromLastPage() {
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_browser, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.tabsMenu -> currentTab?.openTabSwitcher() ?: startActivity(Intent(this, TabSwitcherActivity::class.java))
            R.id.fireproofWebsitePopupMenuItem -> currentTab?.showFireproofDialog()
            R.id.provideFeedback -> startActivity(Intent(this, FeedbackActivity::class.java))
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    private fun requestConsent() {
        consentInformation = UserMessagingPlatform.getConsentInformation(this) as l1_2
        consentInformation.requestConsentInfoUpdate(this, ConsentRequestParameters.Builder().build(), {
            if (consentInformation.isConsentFormAvailable) {
                loadConsentForm()
            }
        }, { error -> Timber.w("Consent information not updated: %d", error.errorCode) })
    }

    /** Loads the consent form; ConsentFormListener shows it when consent is required. */
    fun loadConsentForm() {
        if (isDestroyed) {
            return
        }
        UserMessagingPlatform.loadConsentForm(this, ConsentFormListener(this)) { error ->
            Timber.w("Consent form not loaded: %d", error.errorCode)
        }
    }
}
