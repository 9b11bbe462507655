package app.resources

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import app.browser.BrowserView
import app.browser.events.WebRequestInterceptor

/**
 * The browser's WebRequestInterceptor: a tab's sub-resource requests pass through it; it answers
 * none of them itself, so the WebView fetches each one.
 */
class ResourceInterceptor : WebRequestInterceptor {
    override suspend fun interceptRequest(
        request: WebResourceRequest,
        webView: WebView,
        userAgent: String?,
        browserView: BrowserView?
    ): WebResourceResponse? = null
}
