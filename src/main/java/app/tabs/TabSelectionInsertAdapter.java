/*
 * Writes a TabSelectionEntity into tab_selection with INSERT OR REPLACE, so a conflicting row is
 * overwritten instead of failing.
 */
package app.tabs;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import tabs.TabSelectionEntity;

public final class TabSelectionInsertAdapter extends EntityInsertionAdapter {
  public TabSelectionInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `tab_selection` (`id`,`tabId`) VALUES (?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Object entity) {
    final TabSelectionEntity tabSelectionEntity = (TabSelectionEntity)entity;
    // id is a primitive and is always bound; tabId binds NULL when absent.
    statement.bindLong(1, tabSelectionEntity.id);
    final String _tmpTabId = tabSelectionEntity.tabId;
    if (_tmpTabId == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, _tmpTabId);
    }
  }
}
