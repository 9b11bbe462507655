/*
 * Implements BookmarkDao over a RoomDatabase, with its SQL written out. The insert and update
 * statements live in two adapters built once in the constructor. add and update each run their
 * adapter inside a transaction that commits only when the adapter call returns, so endTransaction
 * rolls back a statement that throws. getBookmarks runs a plain query with no bound arguments and
 * maps each cursor row to a BookmarkData, with the title nullable. The writes assert that they are
 * off the main thread, so callers must move them to a background thread.
 */
package bookmarks;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import data.BookmarkData;

public final class BookmarkDaoImpl implements BookmarkDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<BookmarkData> insertBookmarkAdapter;

  public final EntityDeletionOrUpdateAdapter<BookmarkData> updateBookmarkAdapter;

  public BookmarkDaoImpl(RoomDatabase database) {
    this.database = database;
    // The adapter compiles the SQL from createQuery and calls bind for each entity it writes.
    this.insertBookmarkAdapter = new EntityInsertionAdapter<BookmarkData>(database) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL, so the database assigns the next id.
        return "INSERT OR ABORT INTO `bookmarks` (`id`,`title`,`url`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BookmarkData entity) {
        statement.bindLong(1, entity.id);
        // Title is the only column bound as NULL when absent, and getBookmarks likewise checks
        // isNull for the title alone.
        if (entity.title == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.title);
        }
        statement.bindString(3, entity.url);
      }
    };
    this.updateBookmarkAdapter = new EntityDeletionOrUpdateAdapter<BookmarkData>(database) {
      @Override
      public String createQuery() {
        // The id is both set and matched from the same field (parameters 1 and 4), so the row
        // keeps its id. An id with no row updates nothing and throws nothing.
        return "UPDATE OR ABORT `bookmarks` SET `id` = ?,`title` = ?,`url` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BookmarkData entity) {
        statement.bindLong(1, entity.id);
        if (entity.title == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.title);
        }
        statement.bindString(3, entity.url);
        statement.bindLong(4, entity.id);
      }
    };
  }

  @Override
  public void add(final BookmarkData bookmark) {
    // Room throws here when this runs on the main thread, unless the database allows main-thread
    // queries.
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    // If the insert throws (OR ABORT on a constraint), setTransactionSuccessful is skipped and
    // endTransaction rolls the insert back.
    try {
      this.insertBookmarkAdapter.insert(bookmark);
      this.database.setTransactionSuccessful();
    }
    finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void update(final BookmarkData bookmark) {
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      this.updateBookmarkAdapter.handle(bookmark);
      this.database.setTransactionSuccessful();
    }
    finally {
      this.database.endTransaction();
    }
  }

  @Override
  public List<BookmarkData> getBookmarks() {
    // The query takes zero arguments. It comes from Room's pool and goes back through release in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from bookmarks order by id", 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = this.database.query(_statement);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      // The list is sized to the row count so it doesn't grow while filling.
      final List<BookmarkData> _result = new ArrayList<BookmarkData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
        final String _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _result.add(new BookmarkData(_cursor.getLong(_cursorIndexOfId), _tmpTitle, _tmpUrl));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
