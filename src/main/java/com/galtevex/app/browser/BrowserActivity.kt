package com.galtevex.app.browser

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.webkit.ProxyConfig
import androidx.webkit.ProxyController
import androidx.webkit.WebViewFeature
import app.callbacks.ConsentFormListener
import app.dialog.ExitDialog
import app.proxy.ProxyPreferences
import app.proxy2.ProxyItem
import base.BaseActivity
import com.galtevex.ad.AdRepository
import com.galtevex.app.bookmarks.ui.BookmarksActivity
import com.galtevex.app.global.BfBrowserApplication
import com.galtevex.app.history.ui.HistoryActivity
import com.galtevex.app.icon.ui.ChangeIconActivity
import com.galtevex.app.market.MarketActivity
import com.galtevex.app.proxy.ProxySwitcherActivity
import com.galtevex.app.settings.SettingsActivity
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.techlastudio.bfbrowser.R
import com.galtevex.app.tabs.ui.TabSwitcherActivity
import feedback.FeedbackActivity
import kotlinx.coroutines.launch
import l7.b_2
import tabs.TabEntity
import timber.log.Timber
import u5.l1_2

/**
 * The browser's main screen: the selected tab of the tab repository in a BrowserTabFragment. A VIEW
 * intent with an http(s) URL opens it in a new tab. The options menu opens the tab switcher, the
 * fireproof dialog, the feedback screen, the history, the bookmarks, the proxy switcher (the proxy
 * it returns becomes the current one, which the web views go through), the market, the icon
 * choice and the settings; the consent form shows when consent is required. Back from the tab's
 * first page shows the exit dialog. A BaseActivity, so that the dialogs over its tabs get their view
 * models from the screens' factories.
 */
class BrowserActivity : BaseActivity(), ExitDialog.ExitDialogListener {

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

    /** The exit dialog for the next back from the first page, its native ad loading; null without stored ad settings. */
    var exitDialog: ExitDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        viewModelFactoryPlugins = component.viewModelFactoryPlugins()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_browser)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        if (savedInstanceState == null) {
            openLink(intent)
        }
        tabRepository.getSelectedTabLiveData().observe(this) { tab -> showTab(tab) }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (currentTab?.goBack() != true) {
                    onBackFromLastPage()
                }
            }
        })
        requestConsent()
        exitDialog = newExitDialog()
        applyProxy()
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
     * Back from the first page of the tab's history: the exit dialog (Cancel, Exit, Rate, its native
     * ad). The dialog reads the stored ad settings; without them back leaves the browser.
     */
    fun onBackFromLastPage() {
        val dialog = exitDialog
        if (dialog == null) {
            finish()
            return
        }
        if (!dialog.isAdded) {
            dialog.show(supportFragmentManager, EXIT_DIALOG_TAG)
        }
    }

    /** The exit dialog is gone (any of its buttons, or back): a fresh one, with a new ad, for the next time. */
    override fun onExit() {
        exitDialog = if (isFinishing) null else newExitDialog()
    }

    private fun newExitDialog(): ExitDialog? {
        try {
            AdRepository.getAd()
        } catch (e: RuntimeException) {
            Timber.w(e, "No ad settings stored: no exit dialog")
            return null
        }
        return ExitDialog().also {
            it.exitDialogListener = this
            it.loadNativeAd(this)
        }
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
            R.id.historyPopupMenuItem -> startActivity(Intent(this, HistoryActivity::class.java))
            R.id.bookmarksPopupMenuItem -> startActivity(Intent(this, BookmarksActivity::class.java))
            R.id.proxySwitcherMenuItem -> startActivityForResult(Intent(this, ProxySwitcherActivity::class.java), PROXY_REQUEST_CODE)
            R.id.marketMenuItem -> startActivity(Intent(this, MarketActivity::class.java))
            R.id.changeAppIcon -> startActivity(Intent(this, ChangeIconActivity::class.java))
            R.id.settingsPopupMenuItem -> startActivity(Intent(this, SettingsActivity::class.java))
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /** The proxy chosen in the proxy switcher becomes the current one (its host, port and credentials). */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PROXY_REQUEST_CODE && resultCode == RESULT_OK) {
            (data?.getSerializableExtra("proxy") as? ProxyItem)?.let {
                ProxyPreferences.setCurrentProxy(it)
                applyProxy()
            }
        }
    }

    /**
     * The stored proxy (host:port) becomes the web views' proxy, where this WebView can override it;
     * the "Disable proxy" row (no host, or port 0) clears the override.
     */
    private fun applyProxy() {
        val host = ProxyPreferences.getProxyHost()
        val port = ProxyPreferences.getProxyPort()
        if (!WebViewFeature.isFeatureSupported(WebViewFeature.PROXY_OVERRIDE)) {
            Timber.w("This WebView can't override the proxy (%s:%d)", host, port)
            return
        }
        val controller = ProxyController.getInstance()
        if (host.isNullOrEmpty() || port == 0) {
            controller.clearProxyOverride(Runnable::run) { Timber.d("Proxy override cleared") }
        } else {
            controller.setProxyOverride(ProxyConfig.Builder().addProxyRule("$host:$port").build(), Runnable::run) {
                Timber.d("Proxy override set: %s:%d", host, port)
            }
        }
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

    companion object {
        private const val EXIT_DIALOG_TAG = "EXIT_DIALOG"
        const val PROXY_REQUEST_CODE = 1001
    }
}
