/*
 * Sets two boolean options through their builders: whether the system may add its own contextual
 * actions to a notification, and the long-lived flag of a shortcut, which is always set to false.
 */
package app.compat;

import android.app.Notification;
import android.content.pm.ShortcutInfo;

/**
 * Utility methods for {@link android.app.Notification.Builder} and {@link ShortcutInfo.Builder}.
 */
public final class NotificationApi31Helper {
  public static void setAllowSystemGeneratedContextualActions(
      Notification.Builder builder, boolean allowSystemGeneratedContextualActions) {
    builder.setAllowSystemGeneratedContextualActions(allowSystemGeneratedContextualActions);
  }

  public static void disableLongLived(ShortcutInfo.Builder builder) {
    builder.setLongLived(/* longLived= */ false);
  }
}
