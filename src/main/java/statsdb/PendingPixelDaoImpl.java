package statsdb;

import androidx.room.RoomDatabase;

public final class PendingPixelDaoImpl implements PendingPixelDao {
  public final RoomDatabase database;

  public PendingPixelDaoImpl(RoomDatabase database) {
    this.database = database;
  }
}
