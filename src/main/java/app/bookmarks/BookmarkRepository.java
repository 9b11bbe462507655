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
   * Imports bookmarks from the given file URI.
   *
   * @param uri the file URI to import bookmarks from.
   *
   * @return an [ImportResult] indicating whether the import was successful.
   */
  public abstract Object importBookmarks( Uri uri, Continuation<? super ImportResult> c );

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
