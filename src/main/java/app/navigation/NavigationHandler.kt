package app.navigation

import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The third-party cookie manager: a tab's WebView accepts third-party cookies only while it shows a
 * sign-in page that needs them, and refuses them everywhere else.
 */
class NavigationHandler(private val cookieManager: CookieManager) {

    suspend fun handle(uri: Uri, webView: WebView) {
        val accept = uri.host?.lowercase() in SIGN_IN_HOSTS
        withContext(Dispatchers.Main) {
            cookieManager.setAcceptThirdPartyCookies(webView, accept)
        }
    }

    private companion object {
        val SIGN_IN_HOSTS = setOf("accounts.google.com")
    }
}
