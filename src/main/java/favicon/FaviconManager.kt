package favicon

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.techlastudio.bfbrowser.R

/**
 * The sites' favicons, for the screens that list sites (history, site permissions).
 */
class FaviconManager(private val context: Context) {

    /**
     * Loads the favicon of the site at url (a url, or a bare domain) into view: the site's
     * /favicon.ico, with a plain globe while it loads or when the site has none.
     */
    fun loadFavicon(url: String, view: ImageView) {
        val site = Uri.parse(if (url.contains("://")) url else "https://$url")
        val host = site.host
        if (host.isNullOrEmpty()) {
            Glide.with(context).clear(view)
            view.setImageResource(R.drawable.ic_globe_24dp)
            return
        }
        Glide.with(context)
            .load("${site.scheme}://$host/favicon.ico")
            .placeholder(R.drawable.ic_globe_24dp)
            .error(R.drawable.ic_globe_24dp)
            .into(view)
    }
}
