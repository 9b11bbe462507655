package app.browser.events

import android.content.Context
import android.webkit.WebStorage
import android.webkit.WebViewDatabase

/** The WebView's own site data: web storage, form data and HTTP auth logins. Runs on the main thread. */
class DataManager {
    @Suppress("DEPRECATION")
    fun clearData(context: Context) {
        WebStorage.getInstance().deleteAllData()
        WebViewDatabase.getInstance(context).clearFormData()
        WebViewDatabase.getInstance(context).clearHttpAuthUsernamePassword()
    }
}
