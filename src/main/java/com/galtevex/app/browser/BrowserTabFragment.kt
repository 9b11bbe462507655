/*
 * Runs one browser tab as a Fragment. onViewCreated finds the views, attaches the component's
 * WebView client and a WebChromeClient, starts the observers, and then shows either the new-tab
 * page or the url from the arguments. After that, the client reports page events back through the
 * BrowserView methods. A site's location request moves through two pending slots:
 * pendingLocationRequest while Android's permission is explained and asked for, then
 * pendingSiteRequest while the site dialog is open. Each slot is cleared before its callback is
 * answered. showInterstitialThen and resumeAfterAd share afterAd, so the action the user asked for
 * runs after the ad closes.
 */
package com.galtevex.app.browser

import android.Manifest
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.ContextMenu
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.browser.BrowserView
import app.browser.events.AdmobNativeAdListener
import app.browser.events.AppLovinAdListener
import app.browser.events.BrowserCanScrollUpFunction
import app.browser.events.BrowserClickListener
import app.browser.events.BrowserCancelListener
import app.browser.events.BrowserDialogListener
import app.browser.events.BrowserDownloadListener
import app.browser.events.DialogDismissListener
import app.browser.events.BrowserTabViewModel
import app.browser.events.BrowserWebViewClient
import app.browser.events.ContextMenuHandler.ContextMenuAction
import app.browser.events.EntityClickListener
import app.browser.events.FireproofDialogListener
import app.browser.events.FullScreenAdCallback
import app.browser.events.InterstitialLoadListener
import app.browser.events.LinkContextMenuHandler
import app.browser.events.NativeAdHolder
import app.browser.events.OmnibarFocusListener
import app.browser.events.PulseLayoutListener
import app.browser.events.TopSitesVisibilityController
import app.links.LinkClassifier
import app.navigation.NavigationState
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.galtevex.ad.AdRepository
import com.galtevex.ad.AdSetting
import com.galtevex.app.browser.omnibar.KeyboardAwareEditText
import com.galtevex.app.global.BfBrowserApplication
import com.galtevex.app.tabs.ui.TabSwitcherActivity
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.material.snackbar.Snackbar
import com.techlastudio.bfbrowser.R
import contextmenu.ContextMenuTarget
import extension.ViewUtils
import fireproof.FireproofWebsite
import kd.NativeTemplateStyle
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import location.SystemLocationPermissionDialog
import permissions.SitePermissionDialog
import sitepermissions.SitePermission
import timber.log.Timber
import java.io.File

/**
 * One browser tab: its omnibar, its page in a WebView (with the component's WebView client, pull to
 * refresh, downloads, JS dialogs, the link context menu, a site's request for the location), the
 * new-tab page with the top sites and the home native ad, the tab's interstitial, and a button to the
 * sites' location permissions. The icon a page gives is kept as the tab's favicon.
 */
class BrowserTabFragment : Fragment(R.layout.fragment_browser_tab), BrowserView,
    SystemLocationPermissionDialog.SystemLocationPermissionDialogListener, SitePermissionDialog.SitePermissionDialogListener {

    /**
     * Read from the arguments on every access. newInstance always puts it there; a fragment built
     * without it throws on the `!!`.
     */
    val tabId: String
        get() = requireArguments().getString(ARG_TAB_ID)!!

    /** The view the page scrolls in; the pull-to-refresh guard asks whether it can still scroll up. */
    @JvmField
    var contentView: View? = null

    /** The tab's interstitial once loaded; cleared once shown. */
    @JvmField
    var interstitialAd: InterstitialAd? = null

    /** The MAX interstitial, when the tab's interstitial goes through mediation. */
    var mediationAd: MaxInterstitialAd? = null

    /** What the user asked for while the interstitial showed; done in resumeAfterAd. */
    private var afterAd: (() -> Unit)? = null

    /**
     * These lateinit views are set only in onViewCreated, so load, goBack and the BrowserView
     * callbacks must not run before then.
     */
    lateinit var webView: BfBrowserWebView
    lateinit var webViewClient: BrowserWebViewClient
    lateinit var topSites: TopSitesVisibilityController
    /**
     * Stays null when there are no ad settings or the native placement is disabled.
     */
    var nativeAdHolder: NativeAdHolder? = null
    val pulse = PulseAnimation()

    private lateinit var omnibar: KeyboardAwareEditText
    private lateinit var swipeRefresh: SwipeRefreshLayout
    private lateinit var contextMenuHandler: LinkContextMenuHandler
    /**
     * The link or image under the long press, captured while the menu is built and read when an
     * item is chosen.
     */
    private var contextMenuTarget: ContextMenuTarget? = null

    /**
     * Looked up on each access through the activity, so it needs the fragment to be attached.
     */
    private val component
        get() = (requireActivity().application as BfBrowserApplication).component

    /** A site's request for the device's location, while Android's location permission is asked for. */
    private var pendingLocationRequest: Pair<String, GeolocationPermissions.Callback>? = null

    /** A site's request for the device's location, while the site permission dialog asks the user. */
    private var pendingSiteRequest: Pair<String, GeolocationPermissions.Callback>? = null

    /** Asks Android for the location permission; granted, the site's request goes on. */
    private val locationPermissionRequest = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        val (origin, callback) = pendingLocationRequest ?: return@registerForActivityResult
        // Cleared before answering, so a later cancel cannot answer the same callback a second
        // time.
        pendingLocationRequest = null
        if (granted) {
            // Now that the permission is granted, the check in onSiteAsksForLocation passes and
            // the request goes on to the site's stored permission or the site dialog.
            onSiteAsksForLocation(origin, callback)
        } else {
            callback.invoke(origin, false, false)
        }
    }

    /**
     * The factory ignores modelClass and always asks the component for this tab's view model. The
     * provider calls it only when the fragment's ViewModelStore has no BrowserTabViewModel yet.
     */
    val viewModel: BrowserTabViewModel by lazy {
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = component.browserTabViewModel(tabId) as T
        }
        ViewModelProvider(this, factory)[BrowserTabViewModel::class.java]
    }

    /**
     * The order matters. Views are bound first, then the clients and listeners, then the
     * observers, and only then the first content and the ads, which use those views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView = view.findViewById(R.id.browserWebView)
        // The pull-to-refresh guard asks this view whether it can still scroll up.
        contentView = webView
        omnibar = view.findViewById(R.id.omnibarTextInput)
        swipeRefresh = view.findViewById(R.id.swipeRefreshContainer)
        contextMenuHandler = LinkContextMenuHandler(resources)

        // The client is built on the view's lifecycle scope, so its coroutines end when this view
        // is destroyed.
        webViewClient = component.browserWebViewClient(viewLifecycleOwner.lifecycleScope)
        // The client calls back into this fragment through the BrowserView methods below, such as
        // updateUrl, openIntent and loadInApp.
        webViewClient.listener = this
        webView.webViewClient = webViewClient
        webView.webChromeClient = object : WebChromeClient() {
            // Returning true tells the WebView that the app shows the alert itself. The page's
            // script waits until the JsResult is confirmed or cancelled.
            override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult): Boolean {
                showJsDialog(message, result)
                return true
            }

            // The callback must be answered at some point. Every answer here passes retain =
            // false, so the WebView remembers nothing; lasting choices live in the location
            // permissions repository.
            override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
                onSiteAsksForLocation(origin, callback)
            }

            override fun onReceivedIcon(view: WebView?, icon: Bitmap) {
                saveFavicon(icon)
            }
        }
        view.findViewById<View>(R.id.locationPermissions).setOnClickListener(BrowserClickListener(0, this))
        // A site's request answered by the site permission dialog's always-allow is answered once stored.
        component.locationPermissionsRepository().getLocationPermissionsAsync().observe(viewLifecycleOwner) { stored ->
            val (origin, callback) = pendingSiteRequest ?: return@observe
            val entry = stored.firstOrNull { it.domain == domainOf(origin) } ?: return@observe
            pendingSiteRequest = null
            // A stored entry that is not ALLOW_ALWAYS answers no.
            callback.invoke(origin, entry.permission == SitePermission.ALLOW_ALWAYS.value, false)
        }
        webView.setDownloadListener(BrowserDownloadListener(this))
        // Makes a long press on the page call onCreateContextMenu.
        registerForContextMenu(webView)

        val canScrollUp = BrowserCanScrollUpFunction(this)
        // SwipeRefreshLayout asks this before starting a pull. While the page can still scroll up,
        // the gesture scrolls the page instead.
        swipeRefresh.setOnChildScrollUpCallback { _, _ -> canScrollUp.invoke() as Boolean }
        // The spinner is stopped in updateUrl once the reloaded page reports its url.
        swipeRefresh.setOnRefreshListener { webView.reload() }

        omnibar.listener = OmnibarFocusListener(this)
        // Submits on the keyboard's Go action, or on a hardware Enter at its key-up. Any other
        // action returns false, so the default handling goes on; for example, an Enter key-down
        // does not submit.
        omnibar.setOnEditorActionListener { _, actionId, event ->
            val enter = event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP
            if (actionId == EditorInfo.IME_ACTION_GO || enter) {
                submitOmnibar()
                true
            } else {
                false
            }
        }

        topSites = TopSitesVisibilityController(view.findViewById(R.id.recyclerEldeVia))
        // Reading value creates the adapter. Taps then travel from the adapter to the controller
        // and on to the EldeViaListener, which loads the site.
        val topSitesAdapter = topSites.topSitesLazy.value
        topSitesAdapter.listener = topSites
        topSites.recyclerView.adapter = topSitesAdapter
        topSites.listener = TopSitesVisibilityController.EldeViaListener { site -> load(site.siteUrl) }
        // Each new list replaces the adapter's data, and the whole list is redrawn.
        viewModel.topSites.observe(viewLifecycleOwner) { sites ->
            topSitesAdapter.topSites = sites
            topSitesAdapter.notifyDataSetChanged()
        }
        viewModel.downloadStarted.observe(viewLifecycleOwner) { fileName ->
            Toast.makeText(requireContext(), getString(R.string.downloadStarted, fileName), Toast.LENGTH_SHORT).show()
        }
        viewModel.fireproofed.observe(viewLifecycleOwner) { website -> showFireproofed(website) }

        // A null or blank url opens the new-tab page; anything else is loaded as the tab's page.
        val url = requireArguments().getString(ARG_URL)
        if (url.isNullOrBlank()) {
            showHome()
        } else {
            load(url)
        }
        // Null when no ad settings can be read; then this tab loads no ads.
        val settings = adSettings()
        if (settings != null) {
            loadInterstitial(settings)
            loadHomeNativeAd(view, settings)
        }
    }

    /** Opens the url in this tab. */
    fun load(url: String) {
        // Switches to the page view and shows the url before the WebView starts loading.
        loadInApp(url)
        webView.loadUrl(url)
    }

    /** Back goes back in the page's history; false when there is no page before this one. */
    fun goBack(): Boolean {
        // Returning false leaves the back press to the caller.
        if (!webView.canGoBack()) {
            return false
        }
        webView.goBack()
        return true
    }

    /** The new-tab page: the top sites and the home ad; the omnibar pulses once to show where to type. */
    private fun showHome() {
        // Shows the new-tab layout and hides the refresh container that holds the page.
        val home = requireView().findViewById<View>(R.id.newTabLayout)
        ViewUtils.show(home)
        ViewUtils.gone(swipeRefresh)
        topSites.visible = true
        topSites.animateVisibility()
        viewModel.loadTopSites()
        val omnibarContainer = requireView().findViewById<View>(R.id.omniBarContainer)
        // The pulse listener reacts to the container's next layout. requestLayout asks for a
        // layout pass so that one comes.
        omnibarContainer.addOnLayoutChangeListener(PulseLayoutListener(pulse))
        omnibarContainer.requestLayout()
    }

    private fun showPage() {
        ViewUtils.gone(requireView().findViewById(R.id.newTabLayout))
        ViewUtils.show(swipeRefresh)
        topSites.visible = false
        topSites.animateVisibility()
    }

    private fun submitOmnibar() {
        // Input is trimmed, and empty input does nothing. urlFor turns the typed text into the url
        // that is loaded.
        val text = omnibar.text?.toString()?.trim().orEmpty()
        if (text.isEmpty()) {
            return
        }
        load(viewModel.urlFor(text))
        // Hides the keyboard through the same listener that back uses in the omnibar.
        omnibar.listener?.onDismissRequested()
    }

    /** The view of this tab with the id, for the listeners written against the tab. */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    override fun updateHistory(navigationState: NavigationState) {
        viewModel.onNavigationStateChanged(navigationState)
    }

    override fun notifyUrlChanged(url: String) {
        // Leaves the field alone while the user is typing in it.
        if (!omnibar.hasFocus()) {
            omnibar.setText(url)
        }
    }

    override fun updateUrl(url: String) {
        if (!omnibar.hasFocus()) {
            omnibar.setText(url)
        }
        // Ends a pull-to-refresh, then reports the loaded url and the page's title to the view
        // model.
        swipeRefresh.isRefreshing = false
        viewModel.onPageLoaded(url, webView.title)
    }

    override fun onRenderCrashed() {
        Toast.makeText(requireContext(), R.string.pageCrashed, Toast.LENGTH_LONG).show()
    }

    override fun showRedirectLoop() {
        Toast.makeText(requireContext(), R.string.redirectLoop, Toast.LENGTH_LONG).show()
    }

    override fun openIntent(link: LinkClassifier.Link.Intent) {
        // CATEGORY_BROWSABLE limits the match to activities that accept being opened from a
        // browser.
        startExternal(Intent.parseUri(link.url, Intent.URI_INTENT_SCHEME).addCategory(Intent.CATEGORY_BROWSABLE))
    }

    override fun openMap(value: String) {
        startExternal(Intent(Intent.ACTION_VIEW, Uri.parse(value)))
    }

    override fun openPhone(value: String) {
        startExternal(Intent(Intent.ACTION_DIAL, Uri.parse(value)))
    }

    override fun openMail(value: String) {
        startExternal(Intent(Intent.ACTION_SENDTO, Uri.parse(value)))
    }

    /** A main-frame web link, which the WebView loads itself: the tab shows the page and its url. */
    override fun loadInApp(url: String) {
        showPage()
        omnibar.setText(url)
    }

    /**
     * When no app handles the intent, a toast is shown instead of the exception escaping.
     */
    private fun startExternal(intent: Intent) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(requireContext(), R.string.noAppForLink, Toast.LENGTH_SHORT).show()
        }
    }

    /** A page's JS alert: OK or cancel closes it (DialogClosedJob), and the page goes on. */
    fun showJsDialog(message: String?, result: JsResult) {
        // The result is kept in the view model so that the dialog's listeners can end it. Until
        // then the page's script stays blocked.
        viewModel.pendingJsResult = result
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, BrowserDialogListener(0, this))
            .setOnCancelListener(BrowserCancelListener(this))
            .show()
    }

    /**
     * A site asks for the device's location. Without Android's location permission the app first
     * says why it asks for it (SystemLocationPermissionDialog); with it, the site's stored permission
     * answers, or, with none stored, the site permission dialog asks the user.
     */
    fun onSiteAsksForLocation(origin: String, callback: GeolocationPermissions.Callback) {
        // Without the permission, the request is parked and an explanation is shown. The flow goes
        // on in onConfirm, then the permission result, or ends in
        // onSystemLocationPermissionCancelled.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            pendingLocationRequest = origin to callback
            SystemLocationPermissionDialog().show(childFragmentManager, SYSTEM_LOCATION_DIALOG_TAG)
            return
        }
        val repository = component.locationPermissionsRepository()
        val io = component.dispatchers().io()
        viewLifecycleOwner.lifecycleScope.launch {
            // The lookup runs on the io dispatcher, and the answer is given back on the view's
            // scope. ALLOW_ALWAYS answers yes, DENY_ALWAYS answers no, and no entry opens the
            // dialog.
            when (withContext(io) { repository.getDomainPermission(domainOf(origin)) }) {
                SitePermission.ALLOW_ALWAYS -> callback.invoke(origin, true, false)
                SitePermission.DENY_ALWAYS -> callback.invoke(origin, false, false)
                null -> {
                    // Only one site request is held at a time; a new one replaces it. The request
                    // is answered by the repository observer in onViewCreated or by
                    // onSitePermissionCancelled.
                    pendingSiteRequest = origin to callback
                    SitePermissionDialog.newInstance(origin).show(childFragmentManager, SITE_PERMISSION_DIALOG_TAG)
                }
            }
        }
    }

    /** The user cancelled the site permission dialog: the site is answered no, and nothing is stored. */
    override fun onSitePermissionCancelled() {
        val (origin, callback) = pendingSiteRequest ?: return
        pendingSiteRequest = null
        callback.invoke(origin, false, false)
    }

    /** The user cancelled SystemLocationPermissionDialog: the site is answered no, and nothing is stored. */
    override fun onSystemLocationPermissionCancelled() {
        val (origin, callback) = pendingLocationRequest ?: return
        pendingLocationRequest = null
        callback.invoke(origin, false, false)
    }

    /** The user confirmed SystemLocationPermissionDialog: Android is asked for the location permission. */
    override fun onConfirm() {
        // The answer arrives in locationPermissionRequest's callback, which reads
        // pendingLocationRequest.
        locationPermissionRequest.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    private fun domainOf(origin: String): String = Uri.parse(origin).host ?: origin

    /** Asks whether to fireproof the site of the page shown (keep its data). */
    fun showFireproofDialog() {
        // Shows no dialog when the page has no url or the url has no host.
        val domain = webView.url?.let { Uri.parse(it).host } ?: return
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.fireproofWebsiteDialogTitle)
            .setMessage(getString(R.string.fireproofWebsiteDialogMessage, domain))
            .setPositiveButton(R.string.fireproofWebsiteConfirm, FireproofDialogListener(this, FireproofWebsite(domain)))
            .setNegativeButton(android.R.string.cancel, DialogDismissListener(0))
            .show()
    }

    private fun showFireproofed(website: FireproofWebsite) {
        // The snackbar's undo action goes to EntityClickListener with the same website.
        Snackbar.make(requireView(), getString(R.string.fireproofWebsiteDone, website.domain), Snackbar.LENGTH_LONG)
            .setAction(R.string.browserUndo, EntityClickListener(this, website))
            .show()
    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        // The hit test gives the kind of element under the press and its extra, such as a link's
        // url.
        val hit = webView.hitTestResult
        contextMenuTarget = ContextMenuTarget(hit.extra, hit.type)
        contextMenuHandler.populateContextMenu(hit.type, hit.extra, menu)
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        // A selection with no captured target gets the default handling.
        val target = contextMenuTarget ?: return super.onContextItemSelected(item)
        when (val action = contextMenuHandler.handleMenuItem(target, item)) {
            is ContextMenuAction.OpenInNewTabAction -> component.tabRepository().createTabId(action.payload, tabId, false)
            is ContextMenuAction.OpenLinkAction -> load(action.payload)
            is ContextMenuAction.CopyLinkAction -> {
                val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The url is both the clip's label and its text.
                clipboard.setPrimaryClip(ClipData.newPlainText(action.payload, action.payload))
            }
            is ContextMenuAction.ShareLinkAction -> startExternal(
                Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, action.payload), null)
            )
            else -> return super.onContextItemSelected(item)
        }
        // Each handled action reports the selection as consumed.
        return true
    }

    /** Opens the tab switcher, after the tab's interstitial when one is ready; the tab's preview is saved first. */
    fun openTabSwitcher() {
        // The preview is captured in a coroutine, which can finish after the switcher has opened.
        savePreview()
        showInterstitialThen { startActivity(Intent(requireContext(), TabSwitcherActivity::class.java)) }
    }

    /** Keeps a picture of the page for the tab switcher. */
    private fun savePreview() {
        // The new-tab page has no url, so it gets no preview.
        if (webView.url == null) {
            return
        }
        val generator = component.previewGenerator()
        val persister = component.previewPersister()
        val repository = component.tabRepository()
        // The id is read once, before the coroutine starts.
        val id = tabId
        // Runs on the fragment's lifecycle scope, not the view's. A failure only logs, and the tab
        // keeps its old preview.
        lifecycleScope.launch {
            try {
                val fileName = persister.save(generator.generate(webView), id)
                repository.updateTabPreviewImage(id, fileName)
            } catch (e: Exception) {
                Timber.w(e, "No preview for tab %s", id)
            }
        }
    }

    /** Keeps the icon the page gave as the tab's favicon: a PNG in the cache, its path set through the tab repository. */
    private fun saveFavicon(icon: Bitmap) {
        // One file per tab, cacheDir/tabFavicons/<tabId>.png, which each new icon overwrites.
        val file = File(File(requireContext().cacheDir, FAVICON_DIRECTORY), "$tabId.png")
        val repository = component.tabRepository()
        val id = tabId
        val io = component.dispatchers().io()
        lifecycleScope.launch {
            try {
                // The write happens on the io dispatcher. The directory is created first, since it
                // may not exist yet, and PNG is lossless, so the quality of 100 is ignored.
                withContext(io) {
                    file.parentFile?.mkdirs()
                    file.outputStream().use { icon.compress(Bitmap.CompressFormat.PNG, 100, it) }
                }
                // The path is stored only after the file has been written. A failed write logs,
                // and the path is left as it was.
                repository.setTabFavicon(id, file.absolutePath)
            } catch (e: Exception) {
                Timber.w(e, "No favicon for tab %s", id)
            }
        }
    }

    /**
     * Does the action after the tab's interstitial when one is ready (the page pauses while the ad
     * shows, and resumeAfterAd goes on), or at once.
     */
    fun showInterstitialThen(action: () -> Unit) {
        // A loaded AdMob interstitial comes first. The mediated one is used only when it reports
        // isReady, and with neither, the action runs at once.
        val ad = interstitialAd
        val maxAd = mediationAd
        when {
            ad != null -> {
                afterAd = action
                // The page is paused while the ad covers it, and resumeAfterAd resumes it.
                webView.onPause()
                ad.setFullScreenContentCallback(FullScreenAdCallback(this))
                ad.show(requireActivity())
            }
            maxAd != null && maxAd.isReady -> {
                afterAd = action
                webView.onPause()
                maxAd.showAd()
            }
            else -> action()
        }
    }

    /** The interstitial is over (or could not show): the page goes on, then what the user asked for. */
    fun resumeAfterAd() {
        // After onDestroyView the WebView has been destroyed, so it is not resumed then.
        if (view != null) {
            webView.onResume()
        }
        val action = afterAd
        // Cleared before running, so a second call does not repeat the action.
        afterAd = null
        action?.invoke()
    }

    /**
     * Any RuntimeException from reading the settings is treated as having no settings.
     */
    private fun adSettings(): AdSetting? =
        try {
            AdRepository.getAd()
        } catch (e: RuntimeException) {
            Timber.w(e, "No ad settings stored")
            null
        }

    private fun loadInterstitial(settings: AdSetting) {
        // With the tab's interstitial disabled, neither ad is loaded.
        val placement = settings.tab.interstitial_
        if (!placement.isEnable) {
            return
        }
        if (placement.isMediation) {
            // The mediated interstitial starts loading at once, and its events go to
            // AppLovinAdListener.
            mediationAd = MaxInterstitialAd(placement.mediatorId, requireActivity()).apply {
                setListener(AppLovinAdListener(this@BrowserTabFragment))
                loadAd()
            }
        } else {
            // Loads asynchronously; the outcome goes to InterstitialLoadListener.
            InterstitialAd.load(requireContext(), placement.id, AdRequest.Builder().build(), InterstitialLoadListener(this))
        }
    }

    /** The new-tab page's native ad: the medium slot shows it, or the small one below SDK 27. */
    private fun loadHomeNativeAd(view: View, settings: AdSetting) {
        val placement = settings.tab.native
        if (!placement.isEnable) {
            return
        }
        // The holder owns both the medium and the small ad slot, and only one of them is filled.
        val holder = NativeAdHolder(requireActivity(), view.findViewById(R.id.nativeAdView), view.findViewById(R.id.smallNativeAdView))
        nativeAdHolder = holder
        if (!placement.isMediation) {
            AdLoader.Builder(requireContext(), placement.id)
                .forNativeAd { ad ->
                    holder.styles = NativeTemplateStyle()
                    holder.nativeAd = ad
                }
                .withAdListener(AdmobNativeAdListener(holder))
                .withNativeAdOptions(NativeAdOptions.Builder().build())
                .build()
                .loadAd(AdRequest.Builder().build())
            // The AdMob path ends here. The mediated setup below runs only for mediation
            // placements.
            return
        }
        val loader = MaxNativeAdLoader(placement.mediatorId, requireActivity())
        holder.nativeAdLoader = loader
        loader.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                // The previous mediated ad is destroyed before the new one is kept, so a reload
                // does not keep both.
                holder.maxAd?.let { loader.destroy(it) }
                holder.maxAd = ad
                // Below the holder's minimum SDK the small slot is used; for example, SDK 26
                // against 27 gives the small slot.
                val small = Build.VERSION.SDK_INT < holder.minSdkVersion
                val container: FrameLayout = if (small) holder.smallHomeView.mediatedNativeAdView else holder.mediumHomeView.mediatedNativeAdView
                // Clears the slot before adding, so it holds only the latest ad view.
                container.removeAllViews()
                container.addView(nativeAdView)
                // The mediated ad replaces the AdMob views in both slots.
                ViewUtils.gone(holder.mediumHomeView.admobNativeAdView)
                ViewUtils.gone(holder.smallHomeView.admobNativeAdView)
            }

            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                // A failed load hides both mediated containers.
                ViewUtils.gone(holder.mediumHomeView.mediatedNativeAdView)
                ViewUtils.gone(holder.smallHomeView.mediatedNativeAdView)
            }
        })
        // The loaded view is always built from the native_small layout, whichever slot it is
        // placed in.
        loader.loadAd(
            MaxNativeAdView(
                MaxNativeAdViewBinder.Builder(R.layout.native_small)
                    .setMediaContentViewGroupId(R.id.media_view_container)
                    .setTitleTextViewId(R.id.title_text_view)
                    .setBodyTextViewId(R.id.body_text_view)
                    .setAdvertiserTextViewId(R.id.advertiser_textView)
                    .setIconImageViewId(R.id.icon_image_view)
                    .setOptionsContentViewGroupId(R.id.ad_options_view)
                    .setCallToActionButtonId(R.id.cta_button)
                    .build(),
                requireActivity()
            )
        )
    }

    override fun onDestroyView() {
        // Stops the pulse and destroys the WebView. contentView is cleared so the scroll-up guard
        // no longer points at the destroyed view.
        pulse.stop()
        webView.destroy()
        contentView = null
        super.onDestroyView()
    }

    companion object {
        const val COMPANION = 0
        private const val ARG_TAB_ID = "tabId"
        private const val ARG_URL = "url"
        private const val SYSTEM_LOCATION_DIALOG_TAG = "SYSTEM_LOCATION_DIALOG"
        private const val SITE_PERMISSION_DIALOG_TAG = "SITE_PERMISSION_DIALOG"
        private const val FAVICON_DIRECTORY = "tabFavicons"

        /**
         * A null or blank url makes the new tab open on the new-tab page.
         */
        fun newInstance(tabId: String, url: String?) = BrowserTabFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_TAB_ID, tabId)
                putString(ARG_URL, url)
            }
        }
    }
}
