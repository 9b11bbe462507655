package rating;

/**
 * DAO over the app_enjoyment table.
 */
public interface AppEnjoymentDao {
}
