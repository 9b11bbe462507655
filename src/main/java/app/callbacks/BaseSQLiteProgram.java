package app.callbacks;

/**
 * Declares SupportSQLiteProgram with no members; it adds no behaviour of its own.
 */
public abstract class BaseSQLiteProgram implements androidx.sqlite.db.SupportSQLiteProgram {
}
