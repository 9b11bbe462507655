/*
 * Shared statement that empties the tabs table, reused through acquire() and release() by
 * deleteAllTabs.
 */
package app.tabs;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllTabsQuery extends SharedSQLiteStatement {
  public DeleteAllTabsQuery(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "delete from tabs";
  }
}
