package app.intents

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

/**
 * Finds web links that an installed app, other than a browser, opens itself: such a link is
 * resolved to an intent:// URL, which the browser then hands to that app.
 */
class IntentResolver(private val context: Context) {

    fun canResolve(uri: Uri): Boolean {
        if (uri.host.isNullOrEmpty()) {
            return false
        }
        val packageManager = context.packageManager
        val handlers = packageManager.queryIntentActivities(browsable(uri), PackageManager.MATCH_DEFAULT_ONLY)
        if (handlers.isEmpty()) {
            return false
        }
        // A browser opens every web link, so it doesn't count as an app for this one.
        val browsers = packageManager.queryIntentActivities(browsable(Uri.parse("${uri.scheme}://")), PackageManager.MATCH_DEFAULT_ONLY)
            .map { it.activityInfo.packageName }
            .toSet()
        return handlers.any {
            it.activityInfo.packageName != context.packageName && it.activityInfo.packageName !in browsers
        }
    }

    fun resolve(uri: Uri): Uri = Uri.parse(browsable(uri).toUri(Intent.URI_INTENT_SCHEME))

    private fun browsable(uri: Uri): Intent =
        Intent(Intent.ACTION_VIEW, uri).addCategory(Intent.CATEGORY_BROWSABLE)
}
