package db;

/**
 * DAO over the notification table.
 */
public interface NotificationDao {
}
