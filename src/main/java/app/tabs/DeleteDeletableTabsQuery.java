package app.tabs;

import app.callbacks.f0_2;
import app.callbacks.r0_2;

/**
 * `is 1` leaves rows whose deletable is 0 or NULL.
 */
public final class DeleteDeletableTabsQuery extends r0_2 {
  public DeleteDeletableTabsQuery(f0_2 database) {
    super(database);
  }

  @Override
  public String b() {
    return "delete from tabs where deletable is 1";
  }
}
