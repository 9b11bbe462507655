package app.tabs;

import app.callbacks.f0_2;
import app.callbacks.r0_2;

/**
 * Example: positions 0,1,2,3 with ? = 2 become 0,1,3,4.
 */
public final class ShiftPositionsQuery extends r0_2 {
  public ShiftPositionsQuery(f0_2 database) {
    super(database);
  }

  @Override
  public String b() {
    return "update tabs set position = position + 1 where position >= ?";
  }
}
