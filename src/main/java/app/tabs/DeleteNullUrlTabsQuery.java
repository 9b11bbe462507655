package app.tabs;

import app.callbacks.f0_2;
import app.callbacks.r0_2;

/**
 * Only NULL urls match `is null`. Rows holding any string stay.
 */
public final class DeleteNullUrlTabsQuery extends r0_2 {
  public DeleteNullUrlTabsQuery(f0_2 database) {
    super(database);
  }

  @Override
  public String b() {
    return "delete from tabs where url is null";
  }
}
