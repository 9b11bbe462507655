package app.navigation

import android.net.Uri

/** The main-frame URL a tab was last asked to load, when, and how often in a row. */
class NavigationTracker {
    var lastUrl: Uri? = null
    var lastTime: Long? = null
    var repeatCount: Int = 0
}
