/*
 * Deletes the tabs row whose tabId equals a given TabEntity's tabId; only tabId is bound, so every
 * other field is ignored.
 */
package app.tabs;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import tabs.TabEntity;

public final class TabDeleteAdapter extends EntityDeletionOrUpdateAdapter {
  public TabDeleteAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `tabs` WHERE `tabId` = ?";
  }

  /**
   * The entity must be a TabEntity or the cast throws. A null tabId binds NULL, which matches no
   * row.
   */
  @Override
  public void bind(SupportSQLiteStatement statement, Object entity) {
    final TabEntity tabEntity = (TabEntity)entity;
    final String _tmpTabId = tabEntity.tabId;
    if (_tmpTabId == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, _tmpTabId);
    }
  }
}
