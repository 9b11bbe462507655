package app.browser.events

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment
import android.webkit.CookieManager
import android.webkit.JsResult
import android.webkit.URLUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dispatch.Dispatchers
import app.eldevia.EldeVia
import app.eldevia.TopSitesService
import app.navigation.NavigationState
import app.proxy.ProxyPreferences
import com.galtevex.app.search_engine.SearchEngine
import com.google.gson.Gson
import fireproof.FireproofWebsite
import fireproof.FireproofWebsiteDao
import historydb.History
import historydb.HistoryDao
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mb.WebTab
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tabs.TabRepositoryImpl
import timber.log.Timber
import java.net.URLEncoder

/**
 * The state and work behind one browser tab: its url and title in the tab list and the history,
 * downloads, the page's JS dialog, fireproofing its site, and the top sites of the new-tab page.
 */
class BrowserTabViewModel(
    val tabId: String,
    private val tabRepository: TabRepositoryImpl,
    private val historyDao: HistoryDao,
    private val fireproofWebsiteDao: FireproofWebsiteDao,
    @JvmField
    val dispatchers: Dispatchers,
    private val downloadManager: DownloadManager,
    private val topSitesService: TopSitesService,
) : ViewModel() {

    /** The JS dialog on screen waits for this result until it is closed. */
    var pendingJsResult: JsResult? = null

    private val _topSites = MutableLiveData<List<EldeVia>>()
    val topSites: LiveData<List<EldeVia>> = _topSites

    /** The file name of each download started. */
    val downloadStarted = MutableLiveData<String>()

    /** Each website just fireproofed, for the undo. */
    val fireproofed = MutableLiveData<FireproofWebsite>()

    /** The page's back/forward history changed: its current url and title go to the tab. */
    fun onNavigationStateChanged(navigationState: NavigationState) {
        val url = navigationState.currentUrl ?: return
        tabRepository.updateTabUrl(tabId, WebTab(url, navigationState.title))
    }

    /** A page finished loading: the tab shows it, and it goes into the history. */
    fun onPageLoaded(url: String, title: String?) {
        tabRepository.updateTabUrl(tabId, WebTab(url, title))
        viewModelScope.launch(dispatchers.io()) {
            historyDao.insert(History(title, url))
        }
    }

    /**
     * What the omnibar loads for the text typed: a url as it is (https:// added when it has no
     * scheme), anything else as a search with the search engine the user chose.
     */
    fun urlFor(query: String): String {
        val text = query.trim()
        if (Uri.parse(text).scheme.let { it == "http" || it == "https" }) {
            return text
        }
        if (!text.contains(' ') && text.contains('.')) {
            return "https://$text"
        }
        val engine = ProxyPreferences.getSearchEngineChoice()?.let { Gson().fromJson(it, SearchEngine::class.java) }
        val searchUrl = engine?.url ?: return "https://$text"
        return searchUrl + URLEncoder.encode(text, "UTF-8")
    }

    /**
     * Hands the file a page offers to the system's download manager, into Downloads. The download
     * manager takes http and https URLs alone: any other (blob:, ftp: ...) is not handed to it.
     */
    fun requestDownload(url: String, contentDisposition: String?, mimeType: String) {
        if (!URLUtil.isNetworkUrl(url)) {
            Timber.w("Download not started: the download manager takes no %s", url)
            return
        }
        val fileName = URLUtil.guessFileName(url, contentDisposition, mimeType)
        val request = DownloadManager.Request(Uri.parse(url))
            .setMimeType(mimeType)
            .setTitle(fileName)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        CookieManager.getInstance().getCookie(url)?.let { request.addRequestHeader("Cookie", it) }
        downloadManager.enqueue(request)
        downloadStarted.value = fileName
    }

    /** The page's JS dialog was closed: the page goes on. */
    fun onDialogClosed() {
        pendingJsResult?.confirm()
        pendingJsResult = null
    }

    suspend fun fireproofWebsite(domain: String) {
        val website = FireproofWebsite(domain)
        withContext(dispatchers.io()) {
            fireproofWebsiteDao.insert(website)
        }
        fireproofed.value = website
    }

    /** The undo of fireproofWebsite; runs on the io dispatcher. */
    fun removeFireproofWebsite(website: FireproofWebsite) {
        fireproofWebsiteDao.delete(website)
    }

    fun loadTopSites() {
        topSitesService.getTopSites().enqueue(object : Callback<List<EldeVia>> {
            override fun onResponse(call: Call<List<EldeVia>>, response: Response<List<EldeVia>>) {
                _topSites.value = response.body().orEmpty()
            }

            override fun onFailure(call: Call<List<EldeVia>>, t: Throwable) {
                Timber.w(t, "Top sites not loaded")
            }
        })
    }
}
