/*
 * Clears bubble metadata on a notification builder and binds a service through the bindService
 * overload that takes an Executor.
 */
package app.compat;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.concurrent.Executor;

/**
 * Utility methods for {@link android.app.Notification.Builder} bubble metadata and
 * {@link Context} service binding.
 */
public final class NotificationBubbleHelper {
  public static void clearBubbleMetadata(Notification.Builder builder) {
    builder.setBubbleMetadata(null);
  }

  /**
   * The parameter order differs from Context.bindService, which takes flags second and the
   * executor before the connection; true means the binding was started.
   */
  public static boolean bindServiceWithFlags(
      int flags,
      Context context,
      Intent service,
      ServiceConnection connection,
      Executor executor) {
    return context.bindService(service, flags, executor, connection);
  }
}
