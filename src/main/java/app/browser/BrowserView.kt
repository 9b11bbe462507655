package app.browser

import app.links.LinkClassifier
import app.navigation.NavigationState

/**
 * What the browser tab's WebView client tells the screen that shows the tab.
 */
interface BrowserView {
    fun updateHistory(navigationState: NavigationState)

    fun notifyUrlChanged(url: String)

    fun updateUrl(url: String)

    fun onRenderCrashed()

    fun showRedirectLoop()

    fun openIntent(link: LinkClassifier.Link.Intent)

    fun openMap(value: String)

    fun openPhone(value: String)

    fun openMail(value: String)

    fun loadInApp(url: String)
}
