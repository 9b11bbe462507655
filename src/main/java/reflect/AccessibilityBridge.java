package reflect;

import com.google.gson.internal.j_2;

import java.lang.reflect.AccessibleObject;

public abstract class AccessibilityBridge {
  /**
   * Picks the legacy bridge when j_2.a is below 9 and the modern one otherwise, once, when the
   * class loads.
   */
  public static final AccessibilityBridge instance =
      j_2.a < 9
          ? new LegacyAccessibilityBridge()
          : new ModernAccessibilityBridge();

  public abstract void makeAccessible(AccessibleObject f);
}
