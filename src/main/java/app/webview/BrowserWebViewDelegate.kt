package app.webview

import android.annotation.SuppressLint
import android.net.Uri
import android.webkit.WebView
import java.util.WeakHashMap

/**
 * Sets up the WebViews of browser tabs: each WebView the client tracks when a page starts gets the
 * settings a browser tab needs, once. No URL is overridden and no header is added.
 */
class BrowserWebViewDelegate : WebViewDelegate {
    private val configured = WeakHashMap<WebView, Boolean>()

    override fun isEnabled(): Boolean = true

    @SuppressLint("SetJavaScriptEnabled")
    override fun configureWebView(web: WebView) {
        web.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            builtInZoomControls = true
            displayZoomControls = false
            setSupportMultipleWindows(false)
        }
        configured[web] = true
    }

    override fun shouldOverrideUrl(url: Uri): Boolean = false

    override fun getHeaders(): Map<String, String> = emptyMap()

    override fun track(web: WebView) {
        if (configured[web] != true) {
            configureWebView(web)
        }
    }
}
