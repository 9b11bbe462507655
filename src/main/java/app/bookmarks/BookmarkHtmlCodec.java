package app.bookmarks;

import data.BookmarkData;
import org.jsoup.nodes.Document;

import java.util.ArrayList;
import java.util.List;

/**
 * parse returns a raw ArrayList whose elements BookmarkReaderImpl casts to Bookmark.
 */
public interface BookmarkHtmlCodec
{

  public abstract String encode(List<BookmarkData> items);

  /**
   * Parses the HTML document to extract bookmarks.
   *
   * @param document The HTML document to parse.
   *
   * @return A list of [Bookmark] extracted from the HTML.
   */
  public abstract ArrayList parse(Document document);
}
