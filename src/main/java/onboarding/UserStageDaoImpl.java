/*
 * Implements UserStageDao over the userStage table, which holds a single row with the fixed key
 * KEY. The two write adapters differ only in their conflict clause. insertIfAbsent keeps a stage
 * that is already stored, while update overwrites it. Both writes go through insert, which runs
 * them in a transaction and throws when called on the main thread. appStage reads that one row's
 * stage back, or null while no row exists.
 */
package onboarding;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserStageDaoImpl implements UserStageDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<String> insertIfAbsentAdapter;

  public final EntityInsertionAdapter<String> updateAdapter;

  public UserStageDaoImpl(RoomDatabase database) {
    this.database = database;
    // With the key fixed, insertIfAbsent("A") and then insertIfAbsent("B") leaves "A" stored, and
    // a later update("C") leaves "C".
    this.insertIfAbsentAdapter = rowAdapter(database, "INSERT OR IGNORE INTO `userStage` (`key`,`appStage`) VALUES (?,?)");
    this.updateAdapter = rowAdapter(database, "INSERT OR REPLACE INTO `userStage` (`key`,`appStage`) VALUES (?,?)");
  }

  /** The adapter that writes the table's one row with the stage, by the query. */
  private static EntityInsertionAdapter<String> rowAdapter(RoomDatabase database, final String query) {
    return new EntityInsertionAdapter<String>(database) {
      @Override
      public String createQuery() {
        return query;
      }

      @Override
      public void bind(SupportSQLiteStatement statement, String appStage) {
        // Every write binds the same KEY, so all writes target the one row.
        statement.bindLong(1, KEY);
        statement.bindString(2, appStage);
      }
    };
  }

  @Override
  public String appStage() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select appStage from userStage where `key` = ?", 1);
    _statement.bindLong(1, KEY);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = this.database.query(_statement, null);
    try {
      // Column 0 is appStage, the only column the query selects.
      return _cursor.moveToFirst() ? _cursor.getString(0) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertIfAbsent(final String appStage) {
    insert(this.insertIfAbsentAdapter, appStage);
  }

  @Override
  public void update(final String appStage) {
    insert(this.updateAdapter, appStage);
  }

  /**
   * The shared write path. If the adapter throws, the transaction ends without being marked
   * successful and rolls back.
   */
  private void insert(EntityInsertionAdapter<String> adapter, String appStage) {
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      adapter.insert(appStage);
      this.database.setTransactionSuccessful();
    }
    finally {
      this.database.endTransaction();
    }
  }
}
