package app.tabs;

import app.callbacks.f0_2;
import app.callbacks.r0_2;

/**
 * Columns other than url, title and viewed keep their values. A tabId with no row changes nothing.
 */
public final class UpdateTabDetailsQuery extends r0_2 {
  public UpdateTabDetailsQuery(f0_2 database) {
    super(database);
  }

  @Override
  public String b() {
    return "update tabs set url=?, title=?, viewed=? where tabId=?";
  }
}
