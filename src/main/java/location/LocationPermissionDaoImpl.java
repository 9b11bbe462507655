/*
 * Implements LocationPermissionDao over the locationPermissions table. The constructor builds two
 * adapters that hold the write statements. insert and delete run an adapter inside a transaction
 * and throw when called on the main thread. The three reads acquire a query, walk its cursor
 * through read, and close the cursor and release the query when done. allPermissions returns
 * LiveData that the database's invalidation tracker re-queries whenever the table changes.
 */
package location;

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

public final class LocationPermissionDaoImpl implements LocationPermissionDao {
  public final RoomDatabase database;

  /**
   * OR REPLACE means a row that clashes with the table's key is replaced instead of failing the
   * insert, which gives the interface's "replacing the one its domain had".
   */
  public final EntityInsertionAdapter<LocationPermissionEntity> insertPermissionAdapter;

  public final EntityDeletionOrUpdateAdapter<LocationPermissionEntity> deletePermissionAdapter;

  public LocationPermissionDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertPermissionAdapter = new EntityInsertionAdapter<LocationPermissionEntity>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `locationPermissions` (`domain`,`permission`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, LocationPermissionEntity entity) {
        // Bind indexes follow the column list in the query: 1 is domain, 2 is permission.
        statement.bindString(1, entity.domain);
        statement.bindLong(2, entity.permission);
      }
    };
    // Matches on domain alone, so the entity's permission is ignored: deleting ("a.com", 0)
    // removes a.com's row whatever permission it stores.
    this.deletePermissionAdapter = new EntityDeletionOrUpdateAdapter<LocationPermissionEntity>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `locationPermissions` WHERE `domain` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, LocationPermissionEntity entity) {
        statement.bindString(1, entity.domain);
      }
    };
  }

  @Override
  public void delete(final LocationPermissionEntity entity) {
    // Throws when called on the main thread, unless the database was built to allow main-thread
    // queries.
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      this.deletePermissionAdapter.handle(entity);
      // If handle throws, this line is skipped, so endTransaction in the finally block rolls the
      // delete back.
      this.database.setTransactionSuccessful();
    }
    finally {
      this.database.endTransaction();
    }
  }

  @Override
  public List<LocationPermissionEntity> permissionsSync() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from locationPermissions", 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = this.database.query(_statement, null);
    try {
      // An empty table gives an empty list, never null.
      final List<LocationPermissionEntity> _result = new ArrayList<LocationPermissionEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(read(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the query is released back to RoomSQLiteQuery's pool.
      _statement.release();
    }
  }

  @Override
  public void insert(final LocationPermissionEntity entity) {
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      this.insertPermissionAdapter.insert(entity);
      this.database.setTransactionSuccessful();
    }
    finally {
      this.database.endTransaction();
    }
  }

  @Override
  public LocationPermissionEntity getPermission(final String domain) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from locationPermissions where domain = ?", 1);
    _statement.bindString(1, domain);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = this.database.query(_statement, null);
    try {
      // Only the first matching row is read; no row gives null.
      return _cursor.moveToFirst() ? read(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<LocationPermissionEntity>> allPermissions() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from locationPermissions order by domain", 0);
    // The tracker runs the Callable again each time locationPermissions changes, so the same
    // statement is used for every run and is not released after one.
    return this.database.getInvalidationTracker().createLiveData(new String[] {
        "locationPermissions"
    }, new Callable<List<LocationPermissionEntity>>() {
      @Override
      public List<LocationPermissionEntity> call() throws Exception {
        final Cursor _cursor = database.query(_statement);
        try {
          final List<LocationPermissionEntity> _result = new ArrayList<LocationPermissionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(read(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the shared statement only once the Callable is garbage collected, because the
      // LiveData may re-run the query any number of times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks up each column by name on every row; getColumnIndexOrThrow throws if the cursor lacks
   * the column.
   */
  private static LocationPermissionEntity read(Cursor cursor) {
    return new LocationPermissionEntity(
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "domain")),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "permission")));
  }
}
