package app.bookmarks;

import android.net.Uri;
import kotlin.coroutines.Continuation;

/**
 * Returns an untyped Object; the ImportResult type is fixed only by continuation c.
 */
public interface BookmarkLoader
{
  /**
   * Writes the stored bookmarks to the file specified by [uri].
   *
   * @param uri the file to write the bookmarks to.
   *
   * @return the result of the export.
   */
  public abstract Object export( Uri uri, Continuation<? super ImportResult> c );
}
