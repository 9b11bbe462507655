/*
 * Exports the stored bookmarks to a URI the caller chooses. It loads them from the repository on
 * the IO dispatcher and encodes them with the HTML codec. It then writes the bytes through a file
 * descriptor that the content resolver opens in write mode. The outcome is returned as an
 * ImportResult instead of being thrown.
 */
package app.bookmarks

import android.content.ContentResolver
import android.net.Uri
import app.bookmarks.data.BookmarksRepository
import app.dispatch.Dispatchers
import kotlinx.coroutines.withContext
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class RealBookmarksExporter(
    private val resolver: ContentResolver,
    private val bookmarksRepository: BookmarksRepository,
    private val formatter: BookmarkHtmlCodec,
    private val dispatchers: Dispatchers
) : BookmarkLoader {

    /**
     * The result is Empty after the bytes are written, Loading when the encoded text is empty or
     * the resolver returns no descriptor, and Error for I/O failures.
     */
    override suspend fun export(uri: Uri): ImportResult {
        val bookmarks = withContext(dispatchers.io()) {
            bookmarksRepository.getBookmarks()
        }
        val bookmarkString = formatter.encode(bookmarks)

        return try {
            if (bookmarkString.isEmpty()) {
                ImportResult.Loading
            } else {
                val pfd = resolver.openFileDescriptor(uri, "w")
                if (pfd != null) {
                    val fileOutputStream = FileOutputStream(pfd.fileDescriptor)
                    try {
                        // Kotlin's toByteArray encodes as UTF-8 by default.
                        fileOutputStream.write(bookmarkString.toByteArray())
                    } finally {
                        // Closing the stream and then the descriptor in finally releases both even
                        // when write throws.
                        fileOutputStream.close()
                        pfd.close()
                    }
                    ImportResult.Empty
                } else {
                    ImportResult.Loading
                }
            }
        } catch (e: FileNotFoundException) {
            // FileNotFoundException, which openFileDescriptor throws for an unopenable URI, is a
            // subclass of IOException, and both map to Error.
            ImportResult.Error(e)
        } catch (e: IOException) {
            ImportResult.Error(e)
        }
    }
}
