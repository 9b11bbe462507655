package data;

/**
 * One row of the bookmarks table: its id (0 until the database assigns one), title and url.
 */
public final class BookmarkData {
  public final long id;
  public final String title;
  public final String url;

  /** A bookmark not stored yet, as the importer hands it to the sink. */
  public BookmarkData(String title, String url) {
    this(0, title, url);
  }

  public BookmarkData(long id, String title, String url) {
    this.id = id;
    this.title = title;
    this.url = url;
  }
}
