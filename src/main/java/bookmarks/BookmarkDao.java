package bookmarks;

import java.util.List;

import app.bookmarks.data.BookmarksRepository;
import data.BookmarkData;
import data.BookmarkSink;

/**
 * DAO over the bookmarks table: the sink imported bookmarks go into, the list the screen shows and
 * the exporter writes, and the edit of one row.
 */
public interface BookmarkDao extends BookmarkSink, BookmarksRepository {
  /** Inserts a new row; the database assigns its id. */
  @Override
  void add(BookmarkData bookmark);

  /** Every bookmark, in the order they were added. */
  @Override
  List<BookmarkData> getBookmarks();

  /** Writes the title and url of the row with the bookmark's id. */
  void update(BookmarkData bookmark);
}
