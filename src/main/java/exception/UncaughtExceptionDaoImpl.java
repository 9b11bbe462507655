/*
 * Holds the Room database for the uncaught-exception DAO, which declares no queries.
 */
package exception;

import androidx.room.RoomDatabase;

public final class UncaughtExceptionDaoImpl implements UncaughtExceptionDao {
  public final RoomDatabase database;

  public UncaughtExceptionDaoImpl(RoomDatabase database) {
    this.database = database;
  }
}
