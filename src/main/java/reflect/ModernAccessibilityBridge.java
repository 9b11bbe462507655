package reflect;

import com.google.gson.JsonIOException;

import java.lang.reflect.AccessibleObject;

/**
 * From Java 9 on, a module may refuse to open a member; that refusal becomes gson's
 * JsonIOException naming the member, instead of an unchecked reflection error.
 */
public final class ModernAccessibilityBridge extends AccessibilityBridge {
  @Override
  public void makeAccessible(AccessibleObject f) {
    try {
      f.setAccessible(true);
    } catch (RuntimeException e) {
      throw new JsonIOException("Failed making " + f + " accessible", e);
    }
  }
}
