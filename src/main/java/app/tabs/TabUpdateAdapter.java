/*
 * Overwrites every column of the tabs row that has a TabEntity's tabId. The first nine
 * placeholders follow the insert adapter's order, and the tenth is the key.
 */
package app.tabs;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import tabs.TabEntity;

public final class TabUpdateAdapter extends EntityDeletionOrUpdateAdapter {
  public TabUpdateAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // OR ABORT makes a constraint violation throw and undo this statement. tabId is both set and
    // matched from the same field, so this statement cannot rename a row.
    return "UPDATE OR ABORT `tabs` SET `tabId` = ?,`url` = ?,`title` = ?,`skipHome` = ?,`viewed` = ?,`position` = ?,`tabPreviewFile` = ?,`sourceTabId` = ?,`deletable` = ? WHERE `tabId` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Object entity) {
    final TabEntity tabEntity = (TabEntity)entity;
    final String _tmpTabId = tabEntity.tabId;
    if (_tmpTabId == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, _tmpTabId);
    }
    final String _tmpUrl = tabEntity.url;
    if (_tmpUrl == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, _tmpUrl);
    }
    final String _tmpTitle = tabEntity.title;
    if (_tmpTitle == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, _tmpTitle);
    }
    final int _tmp = tabEntity.skipHome ? 1 : 0;
    statement.bindLong(4, _tmp);
    final int _tmp_1 = tabEntity.viewed ? 1 : 0;
    statement.bindLong(5, _tmp_1);
    statement.bindLong(6, tabEntity.position);
    final String _tmpTabPreviewFile = tabEntity.tabPreviewFile;
    if (_tmpTabPreviewFile == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, _tmpTabPreviewFile);
    }
    final String _tmpSourceTabId = tabEntity.sourceTabId;
    if (_tmpSourceTabId == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, _tmpSourceTabId);
    }
    final int _tmp_2 = tabEntity.deletable ? 1 : 0;
    statement.bindLong(9, _tmp_2);
    // Bound again as the where key. An entity whose tabId is not stored updates no rows, and a
    // null tabId binds NULL, which matches none.
    final String _tmpTabId_1 = tabEntity.tabId;
    if (_tmpTabId_1 == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, _tmpTabId_1);
    }
  }
}
