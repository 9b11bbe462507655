package app.tabs;

import app.callbacks.f0_2;
import app.callbacks.q_2;
import q1.e_2;
import tabs.TabEntity;

/**
 * Only tabId is read from the entity. A null tabId binds NULL, and `tabId = NULL` matches no row.
 */
public final class TabDeleteAdapter extends q_2 {
  public TabDeleteAdapter(f0_2 database) {
    super(database);
  }

  @Override
  public String b() {
    return "DELETE FROM `tabs` WHERE `tabId` = ?";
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
  }
}
