/*
 * Shared statement deleting each tabs row whose url is SQL NULL; deleteTabsWithoutUrl runs it in a
 * transaction.
 */
package app.tabs;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteNullUrlTabsQuery extends SharedSQLiteStatement {
  public DeleteNullUrlTabsQuery(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "delete from tabs where url is null";
  }
}
