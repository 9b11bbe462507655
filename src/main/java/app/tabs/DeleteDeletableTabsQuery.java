/*
 * Shared statement deleting every tabs row whose deletable flag is 1; clearSelection runs it each
 * time.
 */
package app.tabs;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteDeletableTabsQuery extends SharedSQLiteStatement {
  public DeleteDeletableTabsQuery(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "delete from tabs where deletable is 1";
  }
}
