/*
 * Forwards repository calls: exports go to the BookmarkLoader with the caller's continuation,
 * reads go to the BookmarkReader.
 */
package app.bookmarks;

import android.net.Uri;
import kotlin.coroutines.Continuation;

public final class BookmarkRepositoryImpl
    implements BookmarkRepository
{
  /**
   * Initializes a new instance of the {@link BookmarkRepositoryImpl} class.
   **/
  public BookmarkRepositoryImpl( BookmarkReader parser, BookmarkLoader loader )
  {

    super();
    this.reader = parser;
    this.loader = loader;

    return;
  }

  public Object exportBookmarks( Uri uri, Continuation<? super ImportResult> c )
  {
    return loader.export(uri, c);
  }

  public Object readBookmarks( Uri uri, Continuation<? super BookmarksResult> c )
  {
    // The continuation is ignored and the result returned directly, so the call completes without
    // suspending and blocks the caller for the whole read.
    return reader.read(uri );
  }

  public final BookmarkReader reader;
  public final BookmarkLoader loader;
}
