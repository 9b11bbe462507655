/*
 * Only keeps the Room database it is given; no query is declared.
 */
package usage;

import androidx.room.RoomDatabase;

public final class AppDaysUsedDaoImpl implements AppDaysUsedDao {
  public final RoomDatabase database;

  public AppDaysUsedDaoImpl(RoomDatabase database) {
    this.database = database;
  }
}
