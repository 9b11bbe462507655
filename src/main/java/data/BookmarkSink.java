package data;

/**
 * Where imported bookmarks are stored, one at a time (the bookmarks table's DAO).
 */
public interface BookmarkSink {
  void add(BookmarkData bookmark);
}
