package db;

import androidx.room.RoomDatabase;

public final class NotificationDaoImpl implements NotificationDao {
  public final RoomDatabase database;

  public NotificationDaoImpl(RoomDatabase database) {
    this.database = database;
  }
}
