/*
 * Writes a whole TabEntity as one tabs row with INSERT OR REPLACE, binding each field to the
 * placeholder at the same place in the column list.
 */
package app.tabs;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import tabs.TabEntity;

public final class TabInsertAdapter extends EntityInsertionAdapter {
  public TabInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // The placeholder order must match bind indices 1 to 9 in bind(); reordering only one side
    // stores values in the wrong columns.
    return "INSERT OR REPLACE INTO `tabs` (`tabId`,`url`,`title`,`skipHome`,`viewed`,`position`,`tabPreviewFile`,`sourceTabId`,`deletable`) VALUES (?,?,?,?,?,?,?,?,?)";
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
    // Booleans are stored as 1 or 0, and the readers in TabDaoImpl turn any non-zero value back
    // into true.
    final int _tmp = tabEntity.skipHome ? 1 : 0;
    statement.bindLong(4, _tmp);
    final int _tmp_1 = tabEntity.viewed ? 1 : 0;
    statement.bindLong(5, _tmp_1);
    // position is bound as a long; widening the int loses nothing.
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
  }
}
