/*
 * Builds ActivityOptions for three launch animations by passing arguments straight to the matching
 * ActivityOptions factory: custom enter and exit animation resources, a scale-up from a rectangle
 * of a view, and a scale-up from a bitmap thumbnail.
 */
package app.compat;

import android.app.ActivityOptions;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

/**
 * Utility methods for creating {@link android.app.ActivityOptions} values.
 */
public final class ActivityOptionsHelper {
  public static ActivityOptions makeCustomAnimationOptions(
      Context context, int enterResId, int exitResId) {
    return ActivityOptions.makeCustomAnimation(context, enterResId, exitResId);
  }

  public static ActivityOptions makeScaleUpAnimationOptions(
      View source, int startX, int startY, int width, int height) {
    // startX and startY are relative to the source view, and the new activity grows out of the
    // width by height rectangle placed there.
    return ActivityOptions.makeScaleUpAnimation(source, startX, startY, width, height);
  }

  public static ActivityOptions makeThumbnailScaleUpAnimationOptions(
      View source, Bitmap thumbnail, int startX, int startY) {
    return ActivityOptions.makeThumbnailScaleUpAnimation(source, thumbnail, startX, startY);
  }
}
