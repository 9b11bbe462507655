package app.callbacks;

/**
 * Declares SupportSQLiteStatement with no members; it adds no behaviour of its own.
 */
public abstract class EmptyListenerAdapter implements androidx.sqlite.db.SupportSQLiteStatement {
}
