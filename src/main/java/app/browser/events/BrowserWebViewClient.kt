/*
 * Drives a WebView's page lifecycle by passing navigation, resource requests, HTTP auth, SSL
 * errors and renderer exits to injected collaborators. Both shouldOverrideUrlLoading overloads go
 * through handleUrl. handleUrl first checks isRedirectLoop against the shared navigationTracker
 * state, then branches on the LinkClassifier result. onPageStarted and onPageFinished push
 * back/forward history and URL changes to the optional listener, reset or update pageState, and
 * publish bus events. shouldInterceptRequest blocks its thread while interceptResource reads the
 * page URL on the main thread, and most callbacks report failures to errorReporter with a stage
 * tag.
 */
package app.browser.events

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.preference.PreferenceManager
import android.webkit.CookieManager
import android.webkit.HttpAuthHandler
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebBackForwardList
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.net.toUri
import app.bus.BrowserEvent
import app.bus.EventBus
import app.browser.BrowserView
import app.certificates.CertificateResult
import app.certificates.CertificateValidator
import app.crash.CrashStats
import app.dispatch.Dispatchers
import app.errors.ErrorReporter
import app.errors.ErrorStage
import app.intents.IntentResolver
import app.links.LinkClassifier
import app.logging.Logger
import app.navigation.NavigationHandler
import app.navigation.NavigationState
import app.navigation.NavigationTracker
import app.proxy.ProxyPreferences
import app.resources.ResourceInterceptor
import app.settings.BrowserSettings
import app.state.PageState
import app.webview.WebViewDelegate
import com.galtevex.app.global.BfBrowserApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class BrowserWebViewClient(
    private val settings: BrowserSettings,
    private val certValidator: CertificateValidator,
    private val urlRouter: IntentResolver,
    private val linkClassifier: LinkClassifier,
    private val resourceInterceptor: ResourceInterceptor,
    private val crashStats: CrashStats,
    private val errorReporter: ErrorReporter,
    private val cookieManager: CookieManager,
    private val eventBus: EventBus,
    private val navigationTracker: NavigationTracker,
    private val pageTracker: WebViewDelegate,
    private val navigationHandler: NavigationHandler,
    private val scope: CoroutineScope,
    private val dispatchers: Dispatchers,
    private val pageState: PageState,
) : WebViewClient() {

    /**
     * URL seen by the previous onPageStarted call, used only to decide whether notifyUrlChanged
     * fires.
     */
    private var lastUrl: String? = null
    /**
     * Optional UI callback target; every call on it uses ?. so a null listener just skips
     * notifications.
     */
    var listener: BrowserView? = null

    /**
     * Internal, so only code in the same module can force pending cookies to be written out.
     */
    internal fun flushCookies() {
        cookieManager.flush()
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri = request.url
        val isMainFrame = request.isForMainFrame
        // Both overloads return handleUrl's decision; true means the WebView does not load the URL
        // itself.
        return handleUrl(view, uri, isMainFrame)
    }

    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView, urlString: String): Boolean {
        val uri = urlString.toUri()
        // The legacy overload carries no frame information, so it is treated as a main-frame
        // request, which lets redirect-loop detection and loadInApp apply.
        return handleUrl(view, uri, true)
    }

    override fun onPageStarted(webView: WebView, url: String?, favicon: Bitmap?) {
        try {
            Logger.debug("onPageStarted webViewUrl: ${webView.url} URL: $url")
            if (url != null) {
                // Navigation handling runs on the IO dispatcher in scope, so it may finish after
                // the rest of this method has run.
                scope.launch(dispatchers.io()) {
                    navigationHandler.handle(url.toUri(), webView)
                }
            }
            // Without a back/forward list the method returns early, skipping the URL notification,
            // the lastUrl update, the pageState reset, tracking and the PageStarted event.
            val list: WebBackForwardList = webView.copyBackForwardList() ?: return
            listener?.updateHistory(NavigationState(list, null))

            // Only a start whose URL differs from the previous start's URL notifies the listener.
            // lastUrl is updated afterwards, so this compares against the earlier page.
            if (url != null && url != lastUrl) {
                listener?.notifyUrlChanged(url)
            }

            lastUrl = url
            // Resetting here gives per-page state a fresh start before pageTracker and PageStarted
            // subscribers see the new page.
            pageState.reset()
            pageTracker.track(webView)
            eventBus.publish(BrowserEvent.PageStarted(webView))
        } catch (t: Throwable) {
            // The error is reported in the background and rethrown there
            GlobalScope.launch {
                errorReporter.report(t, ErrorStage.ON_PAGE_STARTED)
                throw t
            }
        }
    }

    override fun onPageFinished(webView: WebView, url: String?) {
        try {
            Logger.debug("onPageFinished webViewUrl: ${webView.url} URL: $url")

            // Same early return as onPageStarted: with no history list, pageState is not updated
            // and no listener call or background work happens.
            val list: WebBackForwardList = webView.copyBackForwardList() ?: return

            pageState.update(webView, url)
            listener?.let {
                it.updateHistory(NavigationState(list, null))
                // History is pushed even for a null URL, but updateUrl is only called with a
                // non-null one.
                url?.let { safeUrl -> it.updateUrl(safeUrl) }
            }
            // Runs in GlobalScope on IO, so this work is not tied to the injected scope's
            // lifetime.
            GlobalScope.launch(kotlinx.coroutines.Dispatchers.IO) {
                pageFinishedCoroutine(this@BrowserWebViewClient)
            }
        } catch (t: Throwable) {
            GlobalScope.launch {
                errorReporter.report(t, ErrorStage.ON_PAGE_FINISHED)
                throw t
            }
        }
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        // Only reads the page's URL and title; nothing else is done per resource.
        view?.url
        view?.title
    }

    override fun onReceivedHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler?,
        host: String?,
        realm: String?
    ) {
        try {
            Logger.debug("onReceivedHttpAuthRequest ${view?.url} $realm, $host")
            if (handler != null) {
                // Stored proxy credentials are sent only when the challenge host equals the
                // configured proxy host ignoring case, e.g. "PROXY" matches a stored "proxy"; a
                // null or empty stored host matches nothing.
                val proxyHost = ProxyPreferences.getProxyHost()
                if (proxyHost != "" && proxyHost != null && host != null && host.equals(proxyHost, ignoreCase = true)) {
                    handler.proceed(
                        PreferenceManager.getDefaultSharedPreferences(BfBrowserApplication.getContext()).getString("CURRENT_PROXY_USER",null),
                        PreferenceManager.getDefaultSharedPreferences(BfBrowserApplication.getContext()).getString("CURRENT_PROXY_PASS",null )
                    )
                } else {
                    // Any other host gets proceed with a null username and password.
                    handler.proceed(null, null)
                }
            } else {
                // With no handler, the base WebViewClient behaviour applies.
                super.onReceivedHttpAuthRequest(view, handler, host, realm)
            }
        } catch (t: Throwable) {
            GlobalScope.launch {
                errorReporter.report(t, ErrorStage.ON_HTTP_AUTH_REQUEST)
                throw t
            }
        }
    }

    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler,
        error: SslError
    ) {
        // Only SSL_UNTRUSTED errors are checked by certValidator; any other code leaves the result
        // Unknown and falls to the default handling.
        var result: CertificateResult = CertificateResult.Unknown
        val code: Int = error.primaryError
        if (code == SslError.SSL_UNTRUSTED) {
            Logger.error("The certificate authority ${error.certificate.issuedBy.dName} is not trusted")
            result = certValidator.validate(error.certificate)
        } else {
            Logger.error("SSL error $code")
        }

        val trusted: Boolean = result is CertificateResult.Trusted

        Logger.error("The certificate authority validation result is $result")

        // Proceeding past the error happens only for a Trusted result; everything else goes to the
        // base class.
        if (trusted) {
            handler.proceed()
        } else {
            super.onReceivedSslError(view, handler, error)
        }
    }

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        Logger.warn("onRenderProcessGone. Did it crash? ${detail?.didCrash()}")
        // A crash increments the crash counter, while a non-crash exit or a null detail increments
        // the gone counter.
        if (detail?.didCrash() == true) {
            crashStats.setCrashCount(crashStats.getCrashCount() + 1)
        } else {
            crashStats.setGoneCount(crashStats.getGoneCount() + 1)
        }
        listener?.onRenderCrashed()
        // Returning true tells the WebView the app has handled the render process exit.
        return true
    }

    override fun shouldInterceptRequest(
        webView: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {
        // runBlocking holds the calling thread until interceptResource returns, including its
        // switches to the main dispatcher.
        return runBlocking {
            interceptResource(webView, request)
        }
    }

    private suspend fun interceptResource(
        webView: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {
        try {
            // The page URL is read and the event published on the main dispatcher, since WebView
            // methods are called from the UI thread.
            val url: String? = withContext(kotlinx.coroutines.Dispatchers.Main) { webView.url }
            withContext(kotlinx.coroutines.Dispatchers.Main) {
                eventBus.publish(BrowserEvent.ResourceRequested(webView, request))
            }
            Logger.debug("Intercepting resource ${request.url} type:${request.method} on page $url")
            return resourceInterceptor.interceptRequest(request, webView, url, listener)
        } catch (t: Throwable) {
            // Unlike the other callbacks, the error is reported inline and rethrown to the caller
            // of shouldInterceptRequest.
            errorReporter.report(t, ErrorStage.SHOULD_INTERCEPT_REQUEST)
            throw t
        }
    }

    private fun handleUrl(
        view: WebView,
        uri: Uri,
        isMainFrame: Boolean
    ): Boolean {
        Logger.debug("shouldOverride $uri")
        return try {
            // The loop check applies only to main-frame requests; a detected loop replaces the
            // page with about:blank and tells the listener.
            if (isMainFrame && isRedirectLoop(uri)) {
                view.loadUrl("about:blank")
                listener?.showRedirectLoop()
                return false
            }
            val link = linkClassifier.classify(uri)

            // Intent, map, phone and mail links are passed to the listener and reach the final
            // true, so the WebView does not load them.
            when (link) {
                is LinkClassifier.Link.Intent -> {
                    Logger.info("Found intent type link for ${link.url}")
                    listener?.openIntent(link)
                }
                is LinkClassifier.Link.Map -> listener?.openMap(link.value)
                is LinkClassifier.Link.Phone -> listener?.openPhone(link.value)
                is LinkClassifier.Link.Mail -> listener?.openMail(link.value)
                is LinkClassifier.Link.Unknown -> {
                    Logger.warn("Unable to process link type for ${link.value}")
                    // An unclassified link makes the view reload its original URL, if it has one,
                    // and returns false.
                    view.originalUrl?.let { view.loadUrl(it) }
                    return false
                }

                is LinkClassifier.Link.Web -> {
                    // Web links the router can resolve load in their resolved form and return
                    // true. Others return false so the WebView loads them, and main-frame ones are
                    // also passed to loadInApp.
                    if (urlRouter.canResolve(uri)) {
                        val resolved = urlRouter.resolve(uri)
                        view.loadUrl(resolved.toString())
                        return true
                    } else {
                        if (isMainFrame) {
                            listener?.loadInApp(uri.toString())
                        }
                        return false
                    }
                }

                else -> return false
            }
            true
        } catch (t: Throwable) {
            GlobalScope.launch {
                errorReporter.report(t, ErrorStage.SHOULD_OVERRIDE_REQUEST)
                throw t
            }
            // After an exception, false lets the WebView continue with its own loading.
            false
        }
    }

    // True once the same URL has been requested more than 20 times, each less than a second after the last.
    private fun isRedirectLoop(uri: Uri): Boolean {
        val now = System.currentTimeMillis()
        // Worked case: the first request sets repeatCount to 0, and each repeat of the same URL
        // within 1000 ms adds one. The 21st fast repeat makes it 21, which is over 20, so the
        // method returns true, and further fast repeats keep returning true.
        return if (uri == navigationTracker.lastUrl) {
            val last = navigationTracker.lastTime
            if (last != null && now - last < 1000) {
                navigationTracker.repeatCount += 1
                navigationTracker.lastTime = now
                navigationTracker.repeatCount > 20
            } else {
                // A slow repeat of the same URL restarts the count at zero, just like a different
                // URL in the branch below.
                navigationTracker.repeatCount = 0
                navigationTracker.lastUrl = uri
                navigationTracker.lastTime = now
                false
            }
        } else {
            navigationTracker.repeatCount = 0
            navigationTracker.lastUrl = uri
            navigationTracker.lastTime = now
            false
        }
    }
}
