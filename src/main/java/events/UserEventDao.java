package events;

/**
 * DAO over the user_events table.
 */
public interface UserEventDao {
}
