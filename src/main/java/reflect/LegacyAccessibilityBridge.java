package reflect;

import java.lang.reflect.AccessibleObject;

/** Before Java 9 (and on Android) a member is opened with setAccessible alone. */
public final class LegacyAccessibilityBridge extends AccessibilityBridge {
  @Override
  public void makeAccessible(AccessibleObject f) {
    f.setAccessible(true);
  }
}
