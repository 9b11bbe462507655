package app.browser.preview

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Picture
import android.view.View

/**
 * Holds a captured picture with the view it came from. get() draws the picture into a bitmap the
 * size of the view.
 */
class PictureContainer {
    var picture: Picture? = null
    var view: View? = null

    fun get(): Bitmap {
        val source = view!!
        val bitmap = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        picture?.draw(Canvas(bitmap))
        return bitmap
    }
}
