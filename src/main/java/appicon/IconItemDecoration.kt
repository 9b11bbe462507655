/*
 * Each item gets equal offsets on all sides, so adjacent icons sit twice that distance apart.
 */
package appicon

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spaces the icons of the grid: 8dp around each. */
class IconItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Converts dp to pixels: density 2.0 gives 16, and toInt truncates, so density 1.33 gives 10.
     */
    private val space = (8 * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(space, space, space, space)
    }
}
