/*
 * Abstract SupportSQLiteDatabase base declaring no members of its own.
 */
package app.callbacks;

public abstract class BaseSQLiteDatabase implements androidx.sqlite.db.SupportSQLiteDatabase {
}
