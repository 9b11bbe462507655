package app.compat;

import android.app.Notification;

/**
 * Utility methods for {@link androidx.appcompat.widget.o_2} and {@link Notification.Action.Builder}.
 */
public final class NotificationActionFlagsHelper {


  /**
   * Always passes true; this helper cannot turn clipping off.
   */
  public static void setClippedToScreen(androidx.appcompat.widget.o_2 popupView) {
    popupView.setIsClippedToScreen(true);
  }


  /**
   * Marks the action as contextual or not.
   */
  public static void setActionContextual(Notification.Action.Builder actionBuilder, boolean isContextual) {
    actionBuilder.setContextual(isContextual);
  }
}
