/*
 * Builds a tab preview bitmap from a browser web view. The picture is captured on the main thread,
 * then halved in each dimension on the IO dispatcher. Both byte sizes are logged.
 */
package app.browser.preview

import android.graphics.Bitmap
import com.galtevex.app.browser.BfBrowserWebView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class FileBasedWebViewPreviewGenerator : PreviewGenerator {

    override suspend fun generate(view: BfBrowserWebView): Bitmap {
        // Capture touches the view, so it runs on Main; if capturePicture returns null, the
        // container is given no picture or view before get.
        val fullSizeBitmap = withContext(Dispatchers.Main) {
            val container = PictureContainer()
            view.capturePicture()?.let {
                container.picture = it
                container.view = view
            }
            container.get()
        }
        val reducedSizeBitmap = scaleBitmap(fullSizeBitmap)

        Timber.i("Full size bitmap: ${fullSizeBitmap.byteCount}, reduced size: ${reducedSizeBitmap.byteCount}")

        return reducedSizeBitmap
    }

    suspend fun scaleBitmap(bmp: Bitmap): Bitmap = withContext(Dispatchers.IO) {
        // A 1080×1920 bitmap becomes 540×960; toInt truncates odd sizes, so 1081 gives 540.
        val bounds = bmp.width * 0.5
        val boundsHeight = bmp.height * 0.5
        // Passing false turns off bilinear filtering when scaling.
        Bitmap.createScaledBitmap(bmp, bounds.toInt(), boundsHeight.toInt(), false)
    }

}
