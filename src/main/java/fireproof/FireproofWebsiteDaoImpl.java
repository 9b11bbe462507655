/*
 * Runs the fireproofWebsites table's SQL for FireproofWebsiteDao through Room. One insert and one
 * delete statement are each bound from a FireproofWebsite's domain, and a plain select is read
 * synchronously. Each write asserts it is off the main thread and runs in its own transaction.
 */
package fireproof;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class FireproofWebsiteDaoImpl implements FireproofWebsiteDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<FireproofWebsite> insertFireproofWebsiteAdapter;

  public final EntityDeletionOrUpdateAdapter<FireproofWebsite> deleteFireproofWebsiteAdapter;

  public FireproofWebsiteDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertFireproofWebsiteAdapter = new EntityInsertionAdapter<FireproofWebsite>(database) {
      @Override
      public String createQuery() {
        // A domain fireproofed again stays one row.
        return "INSERT OR REPLACE INTO `fireproofWebsites` (`domain`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FireproofWebsite entity) {
        statement.bindString(1, entity.domain);
      }
    };
    this.deleteFireproofWebsiteAdapter = new EntityDeletionOrUpdateAdapter<FireproofWebsite>(database) {
      @Override
      public String createQuery() {
        // Removal matches by domain alone, so any FireproofWebsite with the same domain deletes
        // that row.
        return "DELETE FROM `fireproofWebsites` WHERE `domain` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FireproofWebsite entity) {
        statement.bindString(1, entity.domain);
      }
    };
  }

  @Override
  public void insert(final FireproofWebsite website) {
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      this.insertFireproofWebsiteAdapter.insert(website);
      // Marked successful only after the insert returns; if it throws, endTransaction rolls the
      // transaction back.
      this.database.setTransactionSuccessful();
    }
    finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void delete(final FireproofWebsite website) {
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      // handle runs the DELETE; a domain with no row changes nothing and the transaction still
      // commits.
      this.deleteFireproofWebsiteAdapter.handle(website);
      this.database.setTransactionSuccessful();
    }
    finally {
      this.database.endTransaction();
    }
  }

  @Override
  public List<FireproofWebsite> fireproofWebsitesSync() {
    // No bound arguments; the pooled query object is given back in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from fireproofWebsites", 0);
    // Refuses to run inside a suspending Room transaction.
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = this.database.query(_statement, null);
    try {
      final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "domain");
      // Sized to the row count; an empty table gives an empty list, not null.
      final List<FireproofWebsite> _result = new ArrayList<FireproofWebsite>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new FireproofWebsite(_cursor.getString(_cursorIndexOfDomain)));
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when the column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
