package app.compat;

import android.view.View;

/** Utility methods for {@link View} scroll indicators. */
public final class ScrollIndicatorHelper {

  /**
   * indicators is a bitmask that replaces all current scroll indicators.
   */
  public static void setScrollIndicatorsCompat(
      int indicators, View view) {
    view.setScrollIndicators(indicators);
  }
}
