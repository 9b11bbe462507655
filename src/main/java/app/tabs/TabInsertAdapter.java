package app.tabs;

import app.callbacks.f0_2;
import app.callbacks.q_2;
import q1.e_2;
import tabs.TabEntity;

/**
 * Binds a TabEntity to the nine placeholders of b(). Indexes are 1-based and must stay aligned
 * with the column list there.
 */
public final class TabInsertAdapter extends q_2 {
  public TabInsertAdapter(f0_2 database) {
    super(database);
  }

  @Override
  public String b() {
    // REPLACE removes the conflicting row and inserts a new one. All nine columns are listed, so
    // the whole row comes from the entity.
    return "INSERT OR REPLACE INTO `tabs` (`tabId`,`url`,`title`,`skipHome`,`viewed`,`position`,`tabPreviewFile`,`sourceTabId`,`deletable`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void d(e_2 statement, Object entity) {
    final TabEntity tabEntity = (TabEntity)entity;
    final String _tmpTabId = tabEntity.tabId;
    if (_tmpTabId == null) {
      statement.d0(1);
    } else {
      statement.o(1, _tmpTabId);
    }
    final String _tmpUrl = tabEntity.url;
    if (_tmpUrl == null) {
      statement.d0(2);
    } else {
      statement.o(2, _tmpUrl);
    }
    final String _tmpTitle = tabEntity.title;
    if (_tmpTitle == null) {
      statement.d0(3);
    } else {
      statement.o(3, _tmpTitle);
    }
    // Booleans are stored as 1 or 0, and readers treat any nonzero value as true.
    final int _tmp = tabEntity.skipHome ? 1 : 0;
    statement.H(4, _tmp);
    final int _tmp_1 = tabEntity.viewed ? 1 : 0;
    statement.H(5, _tmp_1);
    statement.H(6, tabEntity.position);
    final String _tmpTabPreviewFile = tabEntity.tabPreviewFile;
    if (_tmpTabPreviewFile == null) {
      statement.d0(7);
    } else {
      statement.o(7, _tmpTabPreviewFile);
    }
    final String _tmpSourceTabId = tabEntity.sourceTabId;
    if (_tmpSourceTabId == null) {
      statement.d0(8);
    } else {
      statement.o(8, _tmpSourceTabId);
    }
    final int _tmp_2 = tabEntity.deletable ? 1 : 0;
    statement.H(9, _tmp_2);
  }
}
