package app.tabs;

import app.callbacks.f0_2;
import app.callbacks.q_2;
import q1.e_2;
import tabs.TabSelectionEntity;

/**
 * id is a primitive and is always bound as a number. Only tabId can be bound as NULL.
 */
public final class TabSelectionInsertAdapter extends q_2 {
  public TabSelectionInsertAdapter(f0_2 database) {
    super(database);
  }

  @Override
  public String b() {
    return "INSERT OR REPLACE INTO `tab_selection` (`id`,`tabId`) VALUES (?,?)";
  }

  /**
   * Index 1 is id and index 2 is tabId, matching the column order in b().
   */
  @Override
  public void d(e_2 statement, Object entity) {
    final TabSelectionEntity tabSelectionEntity = (TabSelectionEntity)entity;
    statement.H(1, tabSelectionEntity.id);
    final String _tmpTabId = tabSelectionEntity.tabId;
    if (_tmpTabId == null) {
      statement.d0(2);
    } else {
      statement.o(2, _tmpTabId);
    }
  }
}
