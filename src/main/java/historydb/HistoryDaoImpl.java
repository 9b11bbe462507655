/*
 * Runs HistoryDao's SQL on the histories table through Room. Three statement adapters bind a
 * History's id, title and url: insert lets the database pick the id when it is 0, while update and
 * delete find the row by id. Each write asserts it is off the main thread and commits in its own
 * transaction. getAll returns LiveData that Room's invalidation tracker re-queries whenever the
 * histories table changes.
 */
package historydb;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class HistoryDaoImpl implements HistoryDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<History> insertHistoryAdapter;

  public final EntityDeletionOrUpdateAdapter<History> updateHistoryAdapter;

  public final EntityDeletionOrUpdateAdapter<History> deleteHistoryAdapter;

  public HistoryDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertHistoryAdapter = new EntityInsertionAdapter<History>(database) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL, so the database assigns the next id.
        return "INSERT OR ABORT INTO `histories` (`id`,`title`,`url`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, History entity) {
        // Example: an id of 7 is kept as given, and if row 7 already exists OR ABORT fails the
        // insert, so insert() throws and its transaction rolls back.
        statement.bindLong(1, entity.id);
        // title may be null and is stored as NULL; url has no such branch, so every History
        // written here needs a url.
        if (entity.title == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.title);
        }
        statement.bindString(3, entity.url);
      }
    };
    this.updateHistoryAdapter = new EntityDeletionOrUpdateAdapter<History>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `histories` SET `id` = ?,`title` = ?,`url` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, History entity) {
        statement.bindLong(1, entity.id);
        if (entity.title == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.title);
        }
        statement.bindString(3, entity.url);
        // The id is bound twice, as the SET value and as the WHERE key, so the row keeps its id;
        // e.g. id 7 rewrites only row 7's title and url.
        statement.bindLong(4, entity.id);
      }
    };
    this.deleteHistoryAdapter = new EntityDeletionOrUpdateAdapter<History>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `histories` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, History entity) {
        // Only the id is bound, so the passed History's title and url play no part in which row
        // goes.
        statement.bindLong(1, entity.id);
      }
    };
  }

  @Override
  public void insert(final History history) {
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      this.insertHistoryAdapter.insert(history);
      this.database.setTransactionSuccessful();
    }
    finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void update(final History history) {
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      // handle rewrites at most the one row with the entry's id; an id with no row changes
      // nothing.
      this.updateHistoryAdapter.handle(history);
      this.database.setTransactionSuccessful();
    }
    finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void delete(final History history) {
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      this.deleteHistoryAdapter.handle(history);
      this.database.setTransactionSuccessful();
    }
    finally {
      this.database.endTransaction();
    }
  }

  /**
   * The newest entry comes first.
   */
  @Override
  public LiveData<List<History>> getAll() {
    // Example: rows with ids 1, 2 and 3 come back as 3, 2, 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from histories order by id desc", 0);
    // Watching histories makes each insert, update and delete here re-run call() for active
    // observers.
    return this.database.getInvalidationTracker().createLiveData(new String[] {
        "histories"
    }, new Callable<List<History>>() {
      @Override
      public List<History> call() throws Exception {
        final Cursor _cursor = database.query(_statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final List<History> _result = new ArrayList<History>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // A title stored as NULL comes back as null; url is read without a null check.
            final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
            final String _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _result.add(new History(_tmpTitle, _tmpUrl, _cursor.getLong(_cursorIndexOfId)));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The same statement is re-run on every table change, so it is released only when this
      // callable is finalized, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
