package bookmarks;

/**
 * DAO over the bookmarks table.
 */
public interface BookmarkDao {
}
