/*
 * Declares storage for tab preview bitmaps: save returns a string, and per-tab deletion may keep
 * one preview.
 */
package app.browser.preview

import android.graphics.Bitmap

interface PreviewPersister {
    suspend fun clearAllPreviews()

    fun previewFilePath(tabId: String, previewName: String): String

    suspend fun save(bitmap: Bitmap, tabId: String): String

    suspend fun deletePreviewsForTab(tabId: String, previewToKeep: String?)
}
