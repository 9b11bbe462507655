/*
 * Shared statement setting url, title and viewed on the tabs row whose tabId is the fourth bound
 * argument.
 */
package app.tabs;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateTabDetailsQuery extends SharedSQLiteStatement {
  public UpdateTabDetailsQuery(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "update tabs set url=?, title=?, viewed=? where tabId=?";
  }
}
