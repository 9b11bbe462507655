package clearing

import android.content.Context
import app.file.FileDeleter

/** Deletes what the app keeps in its cache folder. */
class AppCacheClearer(private val context: Context, private val fileDeleter: FileDeleter) {
    suspend fun clearCache() {
        fileDeleter.deleteContents(context.cacheDir, emptyList())
    }
}
