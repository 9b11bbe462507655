/*
 * Keeps the Room database behind the app_enjoyment DAO, whose interface declares no queries.
 */
package rating;

import androidx.room.RoomDatabase;

public final class AppEnjoymentDaoImpl implements AppEnjoymentDao {
  public final RoomDatabase database;

  public AppEnjoymentDaoImpl(RoomDatabase database) {
    this.database = database;
  }
}
