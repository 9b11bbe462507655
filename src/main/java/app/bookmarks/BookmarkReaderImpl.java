package app.bookmarks;

import android.content.ContentResolver;
import android.net.Uri;

import kotlin.text.Charsets;
import kotlin.io.CloseableKt;
import data.BookmarkData;
import data.BookmarkSink;
import html.HtmlParser;
import org.jsoup.nodes.Document;

import java.io.InputStream;
import java.util.List;

public final class BookmarkReaderImpl
    implements BookmarkReader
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
  public BookmarksResult read( Uri uri )
  {

    try {
      List bookmarks;
      List collect;

      // If the URI cannot be opened, the exception is caught below and returned as Failure.
      InputStream stream = resolver.openInputStream(uri);
      try {
        Document document = HtmlParser.parse(stream,Charsets.UTF_8.name());
        bookmarks = parser.parse(document);
        collect = bookmarks;
      }
      catch ( Throwable t ) {
        // close the stream, attaching any close failure to the original error
        CloseableKt.closeFinally(stream, t);
        // Rethrown after closing so the outer catch turns an Exception into Failure; an Error
        // still propagates.
        throw t;
      }
      CloseableKt.closeFinally(stream, null);
      // The sink is fed only after a successful parse and close. If add throws partway, earlier
      // items stay in the sink and Failure is returned.
      for ( Object element : collect ) {
        Bookmark it = (Bookmark)element;
        BookmarkData item = new BookmarkData(it.title,it.url);
        sink.add(item);
      }

      // Success carries the parser's Bookmark list, not the BookmarkData copies given to the sink.
      return (BookmarksResult)(new BookmarksResult.Success(bookmarks));
    }
    catch ( Exception exception ) {
        return new BookmarksResult.Failure(exception);
    }
  }

  /**
   * Initializes a new instance of the {@link BookmarkReaderImpl} class.
   **/
  public BookmarkReaderImpl( ContentResolver resolver, BookmarkSink sink, BookmarkHtmlCodec parser )
  {

    super();
    this.resolver = resolver;
    this.sink = sink;
    this.parser = parser;

    return;
  }

  public final ContentResolver resolver;
  public final BookmarkSink sink;
  public final BookmarkHtmlCodec parser;
}
