package app.links

import android.net.Uri

/**
 * Sorts a URL the browser is asked to open by what should handle it: another app (intent://), the
 * maps, the dialer, the mail app, or the browser itself.
 */
class LinkClassifier {

    sealed class Link {
        /** An intent:// URL, for another app. */
        class Intent(val url: String) : Link()

        class Map(val value: String) : Link()

        class Phone(val value: String) : Link()

        class Mail(val value: String) : Link()

        /** A link the browser loads itself. */
        object Web : Link()

        /** A scheme nothing here handles. */
        class Unknown(val value: String) : Link()
    }

    fun classify(uri: Uri): Link {
        val url = uri.toString()
        return when (uri.scheme?.lowercase()) {
            "intent" -> Link.Intent(url)
            "geo" -> Link.Map(url)
            "tel" -> Link.Phone(url)
            "mailto" -> Link.Mail(url)
            "http", "https", "about", "data", "file", "javascript", "blob" -> Link.Web
            else -> Link.Unknown(url)
        }
    }
}
