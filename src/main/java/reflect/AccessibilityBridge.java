package reflect;

import com.google.gson.internal.JavaVersion;

import java.lang.reflect.AccessibleObject;

public abstract class AccessibilityBridge {
  /**
   * Picks the legacy bridge when the major Java version is below 9 and the modern one otherwise, once, when the
   * class loads.
   */
  public static final AccessibilityBridge instance =
      JavaVersion.getMajorJavaVersion() < 9
          ? new LegacyAccessibilityBridge()
          : new ModernAccessibilityBridge();

  public abstract void makeAccessible(AccessibleObject f);
}
