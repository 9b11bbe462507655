package app.bookmarks.data;

import java.util.List;

import data.BookmarkData;

/**
 * The stored bookmarks, as the exporter reads them (the bookmarks table's DAO). Blocking: callers
 * run it off the main thread.
 */
public interface BookmarksRepository {
  List<BookmarkData> getBookmarks();
}
