package clearing

import fireproof.FireproofWebsiteRepository
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/** The WebView's cookies; the fireproof websites' stay. */
class CookieManager(
    private val cookieManager: android.webkit.CookieManager,
    private val fireproofWebsiteRepository: FireproofWebsiteRepository,
) {

    /**
     * Removes every cookie but the fireproof websites', and writes the store out. The WebView tells a
     * cookie's name and value by the address it is sent to, and removes cookies only all at once: the
     * fireproof websites' are read first and set again for their sites' addresses once all are removed.
     */
    suspend fun removeExternalCookies() {
        val fireproofDomains = withContext(Dispatchers.IO) { fireproofWebsiteRepository.fireproofDomains() }
        withContext(Dispatchers.Main) {
            val kept = fireproofDomains.map { "https://$it" }.associateWith { cookieManager.getCookie(it) }
            suspendCancellableCoroutine { continuation ->
                cookieManager.removeAllCookies { continuation.resume(Unit) }
            }
            kept.forEach { (url, cookies) -> cookies?.split(";")?.forEach { cookieManager.setCookie(url, it.trim()) } }
            cookieManager.flush()
        }
    }
}
