package app.tabs;

import app.callbacks.f0_2;
import app.callbacks.q_2;
import q1.e_2;
import tabs.TabEntity;

/**
 * tabId is bound twice from the same field, as the new value (1) and in WHERE (10). The update
 * therefore never changes a row's tabId.
 */
public final class TabUpdateAdapter extends q_2 {
  public TabUpdateAdapter(f0_2 database) {
    super(database);
  }

  @Override
  public String b() {
    // OR ABORT means a constraint violation undoes this statement's changes and raises an error.
    return "UPDATE OR ABORT `tabs` SET `tabId` = ?,`url` = ?,`title` = ?,`skipHome` = ?,`viewed` = ?,`position` = ?,`tabPreviewFile` = ?,`sourceTabId` = ?,`deletable` = ? WHERE `tabId` = ?";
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
    final String _tmpTabId_1 = tabEntity.tabId;
    if (_tmpTabId_1 == null) {
      statement.d0(10);
    } else {
      statement.o(10, _tmpTabId_1);
    }
  }
}
