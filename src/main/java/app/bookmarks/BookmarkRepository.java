package app.bookmarks;

import android.net.Uri;
import kotlin.coroutines.Continuation;

/**
 * Both methods return Object; the result type is set only by each continuation's type argument,
 * ImportResult or BookmarksResult.
 */
public interface BookmarkRepository
{
  /**
   * Exports the stored bookmarks to the given file URI.
   *
   * @param uri the file URI to export bookmarks to.
   *
   * @return an [ImportResult] indicating whether the export was successful.
   */
  public abstract Object exportBookmarks( Uri uri, Continuation<? super ImportResult> c );

  /**
   * Reads bookmarks from the specified [uri].
   *
   * @param uri the URI of the bookmarks to read.
   *
   * @return a [BookmarksResult] indicating the success or failure of the
   * read operation.
   */
  public abstract Object readBookmarks( Uri uri, Continuation<? super BookmarksResult> c );
}
