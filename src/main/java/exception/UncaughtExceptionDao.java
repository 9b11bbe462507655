package exception;

/**
 * DAO over the UncaughtExceptionEntity table.
 */
public interface UncaughtExceptionDao {
}
