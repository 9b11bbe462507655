/*
 * Forwards two single calls: reading the resource package of an Icon, and setting the semantic
 * action constant on a notification action builder.
 */
package app.compat;

import android.app.Notification;
import android.graphics.drawable.Icon;

/**
 * Utility methods for {@link android.app.Notification.Action.Builder} and {@link Icon} values.
 */
public final class NotificationActionHelper {
  /**
   * Only resource icons have a resource package; for other icon types Icon.getResPackage throws
   * IllegalStateException.
   */
  public static String getIconResPackage(Icon icon) {
    return icon.getResPackage();
  }

  public static void setActionSemanticAction(Notification.Action.Builder actionBuilder, int semanticAction) {
    actionBuilder.setSemanticAction(semanticAction);
  }
}
