/*
 * Declares one suspending call that yields a bitmap preview of a browser WebView.
 */
package app.browser.preview

import android.graphics.Bitmap
import com.galtevex.app.browser.BfBrowserWebView

interface PreviewGenerator {
    suspend fun generate(view: BfBrowserWebView): Bitmap
}
