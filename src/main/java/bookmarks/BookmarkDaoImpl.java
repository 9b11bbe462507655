package bookmarks;

import androidx.room.RoomDatabase;

public final class BookmarkDaoImpl implements BookmarkDao {
  public final RoomDatabase database;

  public BookmarkDaoImpl(RoomDatabase database) {
    this.database = database;
  }
}
