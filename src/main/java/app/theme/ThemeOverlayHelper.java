/*
 * Builds a Context that carries the theme overlay a view's attributes request through
 * materialThemeOverlay, then reapplies any theme set in the same attributes on top of it. If no
 * overlay is given, or the context already wraps that exact overlay, the original context is
 * returned unchanged, so repeated calls do not stack wrappers.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.R;

import androidx.appcompat.view.ContextThemeWrapper;

public final class ThemeOverlayHelper {

  /**
   * The order matters: index 0 is read as android:theme and index 1 as the library's theme
   * attribute.
   */
  public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
  public static final int[] materialThemeOverlayAttrs = {R.attr.materialThemeOverlay};

  public static Context createThemedContext(
      Context originalContext,
      AttributeSet attrs,
      int defStyleAttr,
      int defStyleRes) {
    TypedArray a =
        originalContext.obtainStyledAttributes(
            attrs, materialThemeOverlayAttrs, defStyleAttr, defStyleRes);
    // 0 means no overlay was specified, which leads straight to returning the original context.
    int themeOverlayResourceId = a.getResourceId(0, 0);
    a.recycle();

    boolean isAlreadyThemed =
        originalContext instanceof ContextThemeWrapper
            && ((ContextThemeWrapper) originalContext).getThemeResId() == themeOverlayResourceId;
    if (themeOverlayResourceId != 0 && !isAlreadyThemed) {
      ContextThemeWrapper themedContext =
          new ContextThemeWrapper(originalContext, themeOverlayResourceId);

      // Lookup the base theme so we can get the global set ?attr/theme value.
      TypedArray overlaidA = originalContext.obtainStyledAttributes(attrs, themeAttrs);
      int androidThemeResourceId = overlaidA.getResourceId(0, 0);
      int materialThemeResourceId = overlaidA.getResourceId(1, 0);
      overlaidA.recycle();
      // Apply the android:theme value if it is set, otherwise the library's theme attribute.
      int globalAttrThemeResourceId =
          androidThemeResourceId != 0 ? androidThemeResourceId : materialThemeResourceId;
      if (globalAttrThemeResourceId != 0) {
        // force=true lets the view's own theme values override those coming from the overlay.
        themedContext.getTheme().applyStyle(globalAttrThemeResourceId, /* force= */ true);
      }

      return themedContext;
    }

    return originalContext;
  }
}
