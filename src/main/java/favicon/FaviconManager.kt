package favicon

import android.content.Context

/**
 * The sites' favicons, for the screens that list sites (history, site permissions).
 */
class FaviconManager(private val context: Context)
