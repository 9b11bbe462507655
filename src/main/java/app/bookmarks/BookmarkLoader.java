package app.bookmarks;

import android.net.Uri;
import kotlin.coroutines.Continuation;

/**
 * Returns an untyped Object; the ImportResult type is fixed only by continuation c.
 */
public interface BookmarkLoader
{
  /**
   * Loads bookmarks from a source specified by [uri].
   *
   * @param uri the source of the bookmarks.
   *
   * @return the result of loading.
   */
  public abstract Object load( Uri uri, Continuation<? super ImportResult> c );
}
