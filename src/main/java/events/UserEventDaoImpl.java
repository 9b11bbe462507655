/*
 * Holds the Room database for the user-events DAO, which declares no queries.
 */
package events;

import androidx.room.RoomDatabase;

public final class UserEventDaoImpl implements UserEventDao {
  public final RoomDatabase database;

  public UserEventDaoImpl(RoomDatabase database) {
    this.database = database;
  }
}
