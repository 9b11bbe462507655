package app.state

import android.webkit.WebView

/** The page a tab shows: its URL and title once it has finished loading, none while it loads. */
class PageState {
    var url: String? = null
        private set
    var title: String? = null
        private set

    fun reset() {
        url = null
        title = null
    }

    fun update(webView: WebView, url: String?) {
        this.url = url
        this.title = webView.title
    }
}
