/*
 * Stores tab previews as JPEG files in the app cache, one subdirectory per tab under tabPreviews.
 * save writes a new file and returns only its name. previewFilePath rebuilds the absolute path
 * from the tab id and that name, so both depend on the same directory layout. Deletion goes
 * through FileDeleter for the whole tree, for one tab, or for all of a tab's files except one.
 */
package app.browser.preview

import android.content.Context
import android.graphics.Bitmap
import app.file.FileDeleter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream

class FileBasedWebViewPreviewPersister(
    private val context: Context,
    private val fileStore: FileDeleter
) : PreviewPersister {
    override suspend fun clearAllPreviews() {
        fileStore.deleteDirectory(File(context.cacheDir, DIRECTORY_NAME))
    }

    /**
     * Only builds the path; it does not check that the file exists.
     */
    override fun previewFilePath(tabId: String, previewName: String): String {
        val parentDir = File(File(context.cacheDir, DIRECTORY_NAME), tabId)
        val childFile = File(parentDir, previewName)
        return childFile.absolutePath
    }

    override suspend fun save(bitmap: Bitmap, tabId: String): String {
        return withContext(Dispatchers.IO) {
            val filesDir = File(context.cacheDir, DIRECTORY_NAME)
            val parentDir = File(filesDir, tabId)
            // Creates tabPreviews and the tab directory on the first save and leaves existing ones
            // as they are.
            parentDir.mkdirs()
            // Each save is named by its millisecond timestamp, so it adds a file instead of
            // replacing earlier ones.
            val fileName = "${System.currentTimeMillis()}.jpg"
            val file = File(parentDir, fileName)
            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
            }
            Timber.i("Wrote bitmap preview to ${file.absolutePath}")
            // The caller receives the bare file name, not the path.
            file.name
        }
    }

    override suspend fun deletePreviewsForTab(
        tabId: String,
        previewToKeep: String?
    ) {
        val cacheDir = File(context.cacheDir, DIRECTORY_NAME)
        val tabDir = File(cacheDir, tabId)

        // A null previewToKeep removes the tab's whole directory; otherwise the kept name is the
        // only file spared when the contents are deleted.
        if (previewToKeep == null) {
            Timber.d("Deleting all tab previews for $tabId")
            fileStore.deleteDirectory(tabDir)
        } else {
            Timber.d("Keeping tab preview $previewToKeep but deleting the rest for $tabId")
            fileStore.deleteContents(tabDir, listOf(previewToKeep))
        }

        Timber.d("Does tab preview directory still exist? ${tabDir.exists()}")
    }

    private companion object {
        private const val DIRECTORY_NAME = "tabPreviews"
    }

}
