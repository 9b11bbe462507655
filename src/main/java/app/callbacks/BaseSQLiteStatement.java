package app.callbacks;

/**
 * Declares SupportSQLiteStatement with no members; it adds no behaviour of its own.
 */
public abstract class BaseSQLiteStatement implements androidx.sqlite.db.SupportSQLiteStatement {
}
