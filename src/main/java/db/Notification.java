package db;

/**
 * A row of the notification table: a notification that has been shown, by its id.
 */
public final class Notification {
  public final String notificationId;

  public Notification(String notificationId) {
    this.notificationId = notificationId;
  }
}
