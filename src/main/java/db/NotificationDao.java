package db;

/**
 * DAO over the notification table.
 */
public interface NotificationDao {
    /** Records that a notification has been shown. */
    void insert(Notification notification);

    /** Whether the notification with this id has been shown. */
    boolean exists(String notificationId);
}
