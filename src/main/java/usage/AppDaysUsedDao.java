package usage;

/**
 * DAO over the app_days_used table.
 */
public interface AppDaysUsedDao {
}
