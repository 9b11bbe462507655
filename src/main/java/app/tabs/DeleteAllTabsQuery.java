package app.tabs;

import app.callbacks.f0_2;
import app.callbacks.r0_2;

/**
 * Removes every tabs row, while tab_selection stays untouched here.
 */
public final class DeleteAllTabsQuery extends r0_2 {
  public DeleteAllTabsQuery(f0_2 database) {
    super(database);
  }

  @Override
  public String b() {
    return "delete from tabs";
  }
}
