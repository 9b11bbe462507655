package app.navigation

import android.webkit.WebBackForwardList

/**
 * A tab's back/forward history as the WebView reported it, with the state it replaces.
 */
data class NavigationState(val stack: WebBackForwardList, val previous: Any?) {
    val currentUrl: String?
        get() = stack.currentItem?.url

    val title: String?
        get() = stack.currentItem?.title

    val canGoBack: Boolean
        get() = stack.currentIndex > 0

    val canGoForward: Boolean
        get() = stack.currentIndex < stack.size - 1
}
