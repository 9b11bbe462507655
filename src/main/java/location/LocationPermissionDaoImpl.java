package location;

import androidx.room.RoomDatabase;

public final class LocationPermissionDaoImpl implements LocationPermissionDao {
  public final RoomDatabase database;

  public LocationPermissionDaoImpl(RoomDatabase database) {
    this.database = database;
  }
}
