/*
 * Holds two unrelated one-line setters: one makes a PopupWindow clip to the screen, the other
 * marks a notification action as contextual.
 */
package app.compat;

import android.app.Notification;

/**
 * Utility methods for {@link android.widget.PopupWindow} and {@link Notification.Action.Builder}.
 */
public final class NotificationActionFlagsHelper {


  public static void setClippedToScreen(android.widget.PopupWindow popupView) {
    popupView.setIsClippedToScreen(true);
  }


  public static void setActionContextual(Notification.Action.Builder actionBuilder, boolean isContextual) {
    actionBuilder.setContextual(isContextual);
  }
}
