package clearing

import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/** The WebView's cookies. */
class CookieManager(private val cookieManager: android.webkit.CookieManager) {

    /** Removes every cookie and writes the store out. */
    suspend fun removeExternalCookies() {
        withContext(Dispatchers.Main) {
            suspendCancellableCoroutine { continuation ->
                cookieManager.removeAllCookies { continuation.resume(Unit) }
            }
            cookieManager.flush()
        }
    }
}
