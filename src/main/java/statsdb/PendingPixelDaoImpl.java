/*
 * Implements the pixel_store DAO with Room. The constructor builds an insert adapter and a delete
 * adapter once over the same database, and every call reuses them. Each insert and delete runs in
 * its own transaction off the main thread, while pixels() reads every row with a one-off query.
 */
package statsdb;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class PendingPixelDaoImpl implements PendingPixelDao {
  public final RoomDatabase database;

  /**
   * Because the statement is INSERT OR REPLACE, a nonzero id overwrites the row that already has
   * that id, while an id of 0 adds a new row.
   */
  public final EntityInsertionAdapter<PendingPixelEntity> insertPixelAdapter;

  public final EntityDeletionOrUpdateAdapter<PendingPixelEntity> deletePixelAdapter;

  public PendingPixelDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertPixelAdapter = new EntityInsertionAdapter<PendingPixelEntity>(database) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL, so the database assigns the next id.
        return "INSERT OR REPLACE INTO `pixel_store` (`id`,`pixelName`,`atb`,`additionalQueryParams`,`encodedQueryParams`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PendingPixelEntity entity) {
        // Placeholders are numbered from 1, in the column order of the INSERT.
        statement.bindLong(1, entity.id);
        statement.bindString(2, entity.pixelName);
        statement.bindString(3, entity.atb);
        statement.bindString(4, entity.additionalQueryParams);
        statement.bindString(5, entity.encodedQueryParams);
      }
    };
    // The delete matches on id alone, so the entity's other fields need not equal the stored row.
    this.deletePixelAdapter = new EntityDeletionOrUpdateAdapter<PendingPixelEntity>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `pixel_store` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PendingPixelEntity entity) {
        statement.bindLong(1, entity.id);
      }
    };
  }

  @Override
  public long insert(final PendingPixelEntity pixel) {
    // Room throws here on the main thread unless the database allows main-thread queries.
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      // Returns the inserted row's id, for example the newly assigned one when the entity's id was
      // 0.
      final long _result = this.insertPixelAdapter.insertAndReturnId(pixel);
      this.database.setTransactionSuccessful();
      return _result;
    }
    finally {
      // If the insert throws, setTransactionSuccessful is never reached, so ending the transaction
      // rolls it back.
      this.database.endTransaction();
    }
  }

  @Override
  public void delete(final PendingPixelEntity pixel) {
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      // An id missing from the table deletes nothing and does not throw.
      this.deletePixelAdapter.handle(pixel);
      this.database.setTransactionSuccessful();
    }
    finally {
      this.database.endTransaction();
    }
  }

  @Override
  public List<PendingPixelEntity> pixels() {
    // The query takes no arguments and returns rows in ascending id order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from pixel_store order by id", 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = this.database.query(_statement, null);
    try {
      // Column indices are looked up by name once, before the loop, and a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPixelName = CursorUtil.getColumnIndexOrThrow(_cursor, "pixelName");
      final int _cursorIndexOfAtb = CursorUtil.getColumnIndexOrThrow(_cursor, "atb");
      final int _cursorIndexOfAdditional = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalQueryParams");
      final int _cursorIndexOfEncoded = CursorUtil.getColumnIndexOrThrow(_cursor, "encodedQueryParams");
      final List<PendingPixelEntity> _result = new ArrayList<PendingPixelEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The constructor takes the id last, unlike the table's column order.
        _result.add(new PendingPixelEntity(_cursor.getString(_cursorIndexOfPixelName), _cursor.getString(_cursorIndexOfAtb),
            _cursor.getString(_cursorIndexOfAdditional), _cursor.getString(_cursorIndexOfEncoded), _cursor.getLong(_cursorIndexOfId)));
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even if reading throws.
      _cursor.close();
      _statement.release();
    }
  }
}
