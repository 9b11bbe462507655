package app.bookmarks;

import android.net.Uri;

/**
 * BookmarkReaderImpl returns exceptions as BookmarksResult.Failure instead of throwing them.
 */
public interface BookmarkReader
{
  /**
   * Reads bookmarks from the specified [uri].
   *
   * This method is synchronous and may block the calling thread.
   *
   * @param uri the URI to read bookmarks from.
   *
   * @return the result of the bookmark reading operation.
   */
  public abstract BookmarksResult read(Uri uri);
}
