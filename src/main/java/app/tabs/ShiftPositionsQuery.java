/*
 * Shared statement adding 1 to every position at or above the bound value: bound 2 turns 0, 2, 3
 * into 0, 3, 4.
 */
package app.tabs;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ShiftPositionsQuery extends SharedSQLiteStatement {
  public ShiftPositionsQuery(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "update tabs set position = position + 1 where position >= ?";
  }
}
