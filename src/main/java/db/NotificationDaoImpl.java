/*
 * Room-backed NotificationDao: insert writes one notification row through an insertion adapter
 * inside a transaction, and exists asks whether a row with the given id is there.
 */
package db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class NotificationDaoImpl implements NotificationDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<Notification> insertNotificationAdapter;

  public NotificationDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertNotificationAdapter = new EntityInsertionAdapter<Notification>(database) {
      @Override
      public String createQuery() {
        // A second insert of the same id replaces the row instead of failing.
        return "INSERT OR REPLACE INTO `notification` (`notificationId`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Notification entity) {
        statement.bindString(1, entity.notificationId);
      }
    };
  }

  @Override
  public void insert(final Notification notification) {
    this.database.assertNotMainThread();
    // Runs off the main thread only; without setTransactionSuccessful the end rolls the insert
    // back, as when the adapter throws.
    this.database.beginTransaction();
    try {
      this.insertNotificationAdapter.insert(notification);
      this.database.setTransactionSuccessful();
    }
    finally {
      this.database.endTransaction();
    }
  }

  @Override
  public boolean exists(final String notificationId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select count(1) > 0 from notification where notificationId = ?", 1);
    _statement.bindString(1, notificationId);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = this.database.query(_statement, null);
    try {
      // The query always yields one row holding 1 or 0; an empty cursor still reads as false.
      return _cursor.moveToFirst() && _cursor.getInt(0) != 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
