/*
 * Defines the Room database that creates, checks, clears and opens a SQLite schema of fifteen
 * tables, and hands out fourteen DAO objects that are built on first use. Room calls
 * createOpenHelper to build the SQLite helper. Its delegate creates the tables in a fresh file,
 * compares an existing file's tables against hard-coded TableInfo descriptions, and on every open
 * turns on foreign keys and starts change tracking. The same fifteen table names are written out
 * separately in createAllTables, dropAllTables, clearAllTables, createInvalidationTracker and
 * onValidateSchema, so adding or renaming a table means editing all five places. The DAO getters
 * share this instance as their lock, and each caches its object in a volatile field.
 */
package com.galtevex.app.global.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.tabs.TabDaoImpl;
import app.tabs.TabModelBase;

import fireproof.FireproofWebsiteDao;
import fireproof.FireproofWebsiteDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import search.SearchCountDao;
import search.SearchCountDaoImpl;

import bookmarks.BookmarkDao;
import bookmarks.BookmarkDaoImpl;

import historydb.HistoryDao;
import historydb.HistoryDaoImpl;

import db.NotificationDao;
import db.NotificationDaoImpl;

import rating.AppEnjoymentDao;
import rating.AppEnjoymentDaoImpl;

import usage.AppDaysUsedDao;
import usage.AppDaysUsedDaoImpl;

import onboarding.UserStageDao;
import onboarding.UserStageDaoImpl;

import location.LocationPermissionDao;
import location.LocationPermissionDaoImpl;

import statsdb.PendingPixelDao;
import statsdb.PendingPixelDaoImpl;

import cookies.AuthCookieDao;
import cookies.AuthCookieDaoImpl;

import events.UserEventDao;
import events.UserEventDaoImpl;

import exception.UncaughtExceptionDao;
import exception.UncaughtExceptionDaoImpl;

/**
 * Implements the abstract DAO getters of AppDatabase. Each DAO object is constructed with this
 * instance, which gives it access to the open helper that createOpenHelper builds.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cache for getTabModel. Its type is the implementation, but the getter returns it as
   * TabModelBase. Like every DAO field below, it stays null until the first getter call. It is
   * volatile so that a thread reading it outside the lock sees a fully built object.
   */
  public volatile TabDaoImpl tabModel;

  /**
   * Cache for getSearchCountDao. The fields from here down to uncaughtExceptionDao follow the same
   * pattern, and the getters assign them only inside synchronized(this).
   */
  public volatile SearchCountDaoImpl searchCountDao;

  public volatile BookmarkDaoImpl bookmarkDao;

  public volatile HistoryDaoImpl historyDao;

  public volatile NotificationDaoImpl notificationDao;

  public volatile AppEnjoymentDaoImpl appEnjoymentDao;

  public volatile AppDaysUsedDaoImpl appDaysUsedDao;

  public volatile UserStageDaoImpl userStageDao;

  public volatile LocationPermissionDaoImpl locationPermissionDao;

  /**
   * Cache for getPixelDao, whose declared return type is PendingPixelDao.
   */
  public volatile PendingPixelDaoImpl pixelDao;

  public volatile AuthCookieDaoImpl authCookieDao;

  public volatile FireproofWebsiteDaoImpl fireproofWebsiteDao;

  public volatile UserEventDaoImpl userEventDao;

  public volatile UncaughtExceptionDaoImpl uncaughtExceptionDao;

  /**
   * Lazy creation with a double check. The first test, done without the lock, serves every call
   * after the first without locking. The second test, inside synchronized(this), stops two threads
   * that both saw null from building two objects. Example: threads A and B both read null; A takes
   * the lock and constructs the DAO; B then enters, finds it set and returns the same object.
   */
  @Override
  public FireproofWebsiteDao getFireproofWebsiteDao() {
    if (fireproofWebsiteDao != null) {
      return fireproofWebsiteDao;
    } else {
      // Locks on the database object itself, the same monitor every other DAO getter uses, so
      // building one DAO briefly blocks the first creation of any other.
      synchronized (this) {
        if (fireproofWebsiteDao == null) {
          fireproofWebsiteDao = new FireproofWebsiteDaoImpl(this);
        }
        return fireproofWebsiteDao;
      }
    }
  }

  /**
   * Same double-checked pattern as getFireproofWebsiteDao, cached in locationPermissionDao.
   */
  @Override
  public LocationPermissionDao getLocationPermissionDao() {
    if (locationPermissionDao != null) {
      return locationPermissionDao;
    } else {
      synchronized (this) {
        if (locationPermissionDao == null) {
          locationPermissionDao = new LocationPermissionDaoImpl(this);
        }
        return locationPermissionDao;
      }
    }
  }

  /**
   * Empties all fifteen data tables in one transaction, then checkpoints and compacts the file.
   * Table definitions and the room_master_table row are left in place, so the next open still
   * passes the identity and schema checks.
   */
  @Override
  public void clearAllTables() {
    // Room throws here on the main thread unless main-thread queries were allowed when the
    // database was built, because the deletes, the checkpoint and VACUUM can all be slow.
    super.assertNotMainThread();
    // Asking for the writable database opens the file if it is not open yet, which runs any create
    // or migrate steps before the deletes start.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If any delete throws, setTransactionSuccessful is skipped and endTransaction in the
      // finally block rolls every delete back, so the tables are never left partly cleared.
      super.beginTransaction();
      // Foreign keys are checked at commit, so the order of the deletes does not matter.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // A plain DELETE keeps the AUTOINCREMENT counters in sqlite_sequence. After clearing, new
      // rows in bookmarks, histories, app_enjoyment, UncaughtExceptionEntity and pixel_store
      // therefore get ids above the highest one ever used, not starting again from 1.
      _db.execSQL("DELETE FROM `tabs`");
      _db.execSQL("DELETE FROM `tab_selection`");
      _db.execSQL("DELETE FROM `bookmarks`");
      _db.execSQL("DELETE FROM `histories`");
      _db.execSQL("DELETE FROM `search_count`");
      _db.execSQL("DELETE FROM `app_days_used`");
      _db.execSQL("DELETE FROM `app_enjoyment`");
      _db.execSQL("DELETE FROM `notification`");
      _db.execSQL("DELETE FROM `UncaughtExceptionEntity`");
      _db.execSQL("DELETE FROM `userStage`");
      _db.execSQL("DELETE FROM `fireproofWebsites`");
      _db.execSQL("DELETE FROM `user_events`");
      _db.execSQL("DELETE FROM `locationPermissions`");
      _db.execSQL("DELETE FROM `pixel_store`");
      _db.execSQL("DELETE FROM `auth_cookies_allowed_domains`");
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded. It commits when setTransactionSuccessful was
      // reached and rolls back otherwise.
      super.endTransaction();
      // A FULL checkpoint copies the committed deletes from the write-ahead log into the main
      // database file. The returned cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. If this call was nested in a caller's outer
      // transaction, that transaction is still open after endTransaction, so compaction is skipped
      // and the freed pages stay in the file.
      if (!_db.inTransaction()) {
        // VACUUM rebuilds the database file so that space freed by the deletes goes back to the
        // file system instead of staying as free pages.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Tells Room which tables to watch, so observers of queries on them are told after writes. Both
   * maps are empty because there are no FTS shadow tables and no views here. A table left out of
   * the name list can still be read and written, but observers of it would never hear about
   * changes.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "tabs", "tab_selection", "bookmarks", "histories", "search_count", "app_days_used", "app_enjoyment", "notification", "UncaughtExceptionEntity", "userStage", "fireproofWebsites", "user_events", "locationPermissions", "pixel_store", "auth_cookies_allowed_domains");
  }

  /**
   * Builds the SupportSQLiteOpenHelper that Room reads and writes through. RoomOpenHelper wraps
   * the delegate below and, depending on the file's state, creates tables, runs migrations and
   * checks the result, or just opens the file.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 43 given to the delegate is the schema version. A file stored with a lower version makes
    // RoomOpenHelper look for migrations. The first hash string after the delegate is compared on
    // each open with the one stored in room_master_table, and RoomOpenHelper refuses a file whose
    // stored hash matches neither of the two strings.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(43) {
      // Runs only when the file has no schema yet. IF NOT EXISTS keeps each statement from failing
      // if its table or index is already there.
      @Override
      public void createAllTables(final SupportSQLiteDatabase database) {
        // sourceTabId refers back into tabs itself. Deleting the referenced tab, or changing its
        // tabId, sets sourceTabId to NULL in every tab that pointed at it, so the column has to
        // allow NULL.
        database.execSQL("CREATE TABLE IF NOT EXISTS `tabs` (`tabId` TEXT NOT NULL, `url` TEXT, `title` TEXT, `skipHome` INTEGER NOT NULL, `viewed` INTEGER NOT NULL, `position` INTEGER NOT NULL, `tabPreviewFile` TEXT, `sourceTabId` TEXT, `deletable` INTEGER NOT NULL, PRIMARY KEY(`tabId`), FOREIGN KEY(`sourceTabId`) REFERENCES `tabs`(`tabId`) ON UPDATE SET NULL ON DELETE SET NULL )");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_tabs_tabId` ON `tabs` (`tabId`)");
        // tab_selection.tabId becomes NULL when its tab is deleted. Changing that tab's id is NO
        // ACTION, so with foreign keys on, the update fails while a selection row still refers to
        // the old id.
        database.execSQL("CREATE TABLE IF NOT EXISTS `tab_selection` (`id` INTEGER NOT NULL, `tabId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`tabId`) REFERENCES `tabs`(`tabId`) ON UPDATE NO ACTION ON DELETE SET NULL )");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_tab_selection_tabId` ON `tab_selection` (`tabId`)");
        // bookmarks and histories have the same three columns but are separate tables, each with
        // its own id sequence.
        database.execSQL("CREATE TABLE IF NOT EXISTS `bookmarks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `url` TEXT NOT NULL)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `histories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `url` TEXT NOT NULL)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `search_count` (`key` TEXT NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        database.execSQL("CREATE TABLE IF NOT EXISTS `app_days_used` (`date` TEXT NOT NULL, PRIMARY KEY(`date`))");
        // primaryKey is declared last and is the table's only AUTOINCREMENT key. Column order does
        // not affect onValidateSchema, which matches columns by name.
        database.execSQL("CREATE TABLE IF NOT EXISTS `app_enjoyment` (`eventType` INTEGER NOT NULL, `promptCount` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `primaryKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `notification` (`notificationId` TEXT NOT NULL, PRIMARY KEY(`notificationId`))");
        database.execSQL("CREATE TABLE IF NOT EXISTS `UncaughtExceptionEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `exceptionSource` TEXT NOT NULL, `message` TEXT NOT NULL, `version` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `userStage` (`key` INTEGER NOT NULL, `appStage` TEXT NOT NULL, PRIMARY KEY(`key`))");
        database.execSQL("CREATE TABLE IF NOT EXISTS `fireproofWebsites` (`domain` TEXT NOT NULL, PRIMARY KEY(`domain`))");
        database.execSQL("CREATE TABLE IF NOT EXISTS `user_events` (`id` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        database.execSQL("CREATE TABLE IF NOT EXISTS `locationPermissions` (`domain` TEXT NOT NULL, `permission` INTEGER NOT NULL, PRIMARY KEY(`domain`))");
        database.execSQL("CREATE TABLE IF NOT EXISTS `pixel_store` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pixelName` TEXT NOT NULL, `atb` TEXT NOT NULL, `additionalQueryParams` TEXT NOT NULL, `encodedQueryParams` TEXT NOT NULL)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `auth_cookies_allowed_domains` (`domain` TEXT NOT NULL, PRIMARY KEY(`domain`))");
        // room_master_table is not one of the fifteen data tables. It holds the hash that
        // RoomOpenHelper reads on each open to catch a schema that changed without a version
        // change.
        database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The key is fixed, so INSERT OR REPLACE keeps a single row. The hash written here must
        // equal the first hash string passed to RoomOpenHelper below, or later opens are refused.
        database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '15919f8ce792e34d5df6d4322a81a065')");
      }

      // Room calls this when it falls back to destructive migration, and createAllTables then
      // builds the schema again, so all rows in the fifteen tables are lost. room_master_table is
      // not dropped here; createAllTables overwrites its row.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase database) {
        database.execSQL("DROP TABLE IF EXISTS `tabs`");
        database.execSQL("DROP TABLE IF EXISTS `tab_selection`");
        database.execSQL("DROP TABLE IF EXISTS `bookmarks`");
        database.execSQL("DROP TABLE IF EXISTS `histories`");
        database.execSQL("DROP TABLE IF EXISTS `search_count`");
        database.execSQL("DROP TABLE IF EXISTS `app_days_used`");
        database.execSQL("DROP TABLE IF EXISTS `app_enjoyment`");
        database.execSQL("DROP TABLE IF EXISTS `notification`");
        database.execSQL("DROP TABLE IF EXISTS `UncaughtExceptionEntity`");
        database.execSQL("DROP TABLE IF EXISTS `userStage`");
        database.execSQL("DROP TABLE IF EXISTS `fireproofWebsites`");
        database.execSQL("DROP TABLE IF EXISTS `user_events`");
        database.execSQL("DROP TABLE IF EXISTS `locationPermissions`");
        database.execSQL("DROP TABLE IF EXISTS `pixel_store`");
        database.execSQL("DROP TABLE IF EXISTS `auth_cookies_allowed_domains`");
        // Callbacks registered when the database was built. The list is null when none were added,
        // hence the null check.
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          final int _size = _callbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            // Only null-checks each registered callback.
            AppDatabase_Impl.this.mCallbacks.get(_i).getClass();
          }
        }
      }

      // Runs after createAllTables on a new file, so each callback sees the finished tables and
      // can insert starting rows.
      @Override
      public void onCreate(final SupportSQLiteDatabase database) {
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          final int _size = _callbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            // Callbacks run in the order they were registered, each with the same database handle.
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(database);
          }
        }
      }

      // Runs on every open, after any creation or migration has finished.
      @Override
      public void onOpen(final SupportSQLiteDatabase database) {
        // Stores the open connection before the tracker is started and before callbacks run, so
        // the instance already refers to this connection during both.
        AppDatabase_Impl.this.mDatabase = database;
        database.execSQL("PRAGMA foreign_keys = ON");
        // Starts change tracking on this connection for the tables named in
        // createInvalidationTracker. From here on, writes to those tables can reach observers.
        AppDatabase_Impl.this.internalInitInvalidationTracker(database);
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          final int _size = _callbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            // Callbacks run only after foreign keys and tracking are active, so writes they make
            // are checked and observed like any others.
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(database);
          }
        }
      }

      // Nothing needs preparing before migrations run.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase database) {
      }

      // Runs once the migrations have been applied, removing FTS sync triggers through DBUtil.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Compares each table as SQLite reports it with the description built here, and returns at
      // the first mismatch, so later tables are not checked. A valid result comes back only when
      // all fifteen match. RoomOpenHelper rejects the file when the result is invalid, and the
      // Expected and Found text is the message a maintainer sees.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase database) {
        // The capacity 9 is the number of columns in tabs. Each later map is sized the same way to
        // its own table's column count.
        final HashMap<String, TableInfo.Column> _columnsTabs = new HashMap<String, TableInfo.Column>(9);
        // The boolean mirrors NOT NULL in the CREATE statement, so a change to one must be made in
        // the other. The 1 after it marks the primary-key column and 0 the others.
        _columnsTabs.put("tabId", new TableInfo.Column("tabId", "TEXT", true, 1, null, 1));
        _columnsTabs.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsTabs.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsTabs.put("skipHome", new TableInfo.Column("skipHome", "INTEGER", true, 0, null, 1));
        _columnsTabs.put("viewed", new TableInfo.Column("viewed", "INTEGER", true, 0, null, 1));
        _columnsTabs.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        _columnsTabs.put("tabPreviewFile", new TableInfo.Column("tabPreviewFile", "TEXT", false, 0, null, 1));
        // Nullable here just as in the CREATE statement. It must stay nullable because both SET
        // NULL actions write NULL into it.
        _columnsTabs.put("sourceTabId", new TableInfo.Column("sourceTabId", "TEXT", false, 0, null, 1));
        _columnsTabs.put("deletable", new TableInfo.Column("deletable", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTabs = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey takes onDelete before onUpdate, the reverse of the order in the SQL text. For
        // tabs both are SET NULL, so the order makes no visible difference here; tab_selection
        // below shows where it does.
        _foreignKeysTabs.add(new TableInfo.ForeignKey("tabs", "SET NULL", "SET NULL", Arrays.asList("sourceTabId"), Arrays.asList("tabId")));
        final HashSet<TableInfo.Index> _indicesTabs = new HashSet<TableInfo.Index>(1);
        // Expected index: not unique, one ascending column, matching CREATE INDEX index_tabs_tabId
        // in createAllTables.
        _indicesTabs.add(new TableInfo.Index("index_tabs_tabId", false, Arrays.asList("tabId"), Arrays.asList("ASC")));
        final TableInfo _infoTabs = new TableInfo("tabs", _columnsTabs, _foreignKeysTabs, _indicesTabs);
        // TableInfo.read asks SQLite for the table's columns, foreign keys and indices. For a
        // missing table it returns no columns, so the comparison reports a mismatch instead of
        // throwing.
        final TableInfo _existingTabs = TableInfo.read(database, "tabs");
        // Columns are compared by name as whole maps. A column present in the file but not listed
        // here is therefore a mismatch, just like a missing column or a different NOT NULL flag.
        if (!_infoTabs.equals(_existingTabs)) {
          // The message names the table and the entity class it is declared for, followed by both
          // descriptions.
          return new RoomOpenHelper.ValidationResult(false, "tabs(com.galtevex.app.tabs.model.TabEntity).\n"
                  + " Expected:\n" + _infoTabs + "\n"
                  + " Found:\n" + _existingTabs);
        }
        final HashMap<String, TableInfo.Column> _columnsTabSelection = new HashMap<String, TableInfo.Column>(2);
        _columnsTabSelection.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTabSelection.put("tabId", new TableInfo.Column("tabId", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTabSelection = new HashSet<TableInfo.ForeignKey>(1);
        // Here the argument order matters. onDelete is SET NULL and onUpdate is NO ACTION, which
        // matches ON UPDATE NO ACTION ON DELETE SET NULL in createAllTables. Swapping the two
        // strings would make every check of this table fail.
        _foreignKeysTabSelection.add(new TableInfo.ForeignKey("tabs", "SET NULL", "NO ACTION", Arrays.asList("tabId"), Arrays.asList("tabId")));
        final HashSet<TableInfo.Index> _indicesTabSelection = new HashSet<TableInfo.Index>(1);
        _indicesTabSelection.add(new TableInfo.Index("index_tab_selection_tabId", false, Arrays.asList("tabId"), Arrays.asList("ASC")));
        final TableInfo _infoTabSelection = new TableInfo("tab_selection", _columnsTabSelection, _foreignKeysTabSelection, _indicesTabSelection);
        final TableInfo _existingTabSelection = TableInfo.read(database, "tab_selection");
        if (!_infoTabSelection.equals(_existingTabSelection)) {
          return new RoomOpenHelper.ValidationResult(false, "tab_selection(com.galtevex.app.tabs.model.TabSelectionEntity).\n"
                  + " Expected:\n" + _infoTabSelection + "\n"
                  + " Found:\n" + _existingTabSelection);
        }
        final HashMap<String, TableInfo.Column> _columnsBookmarks = new HashMap<String, TableInfo.Column>(3);
        _columnsBookmarks.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsBookmarks.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsBookmarks.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        // The empty sets state that bookmarks has no foreign keys and no indices. An index added
        // to the file would not show up as a difference in these.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookmarks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookmarks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookmarks = new TableInfo("bookmarks", _columnsBookmarks, _foreignKeysBookmarks, _indicesBookmarks);
        final TableInfo _existingBookmarks = TableInfo.read(database, "bookmarks");
        if (!_infoBookmarks.equals(_existingBookmarks)) {
          return new RoomOpenHelper.ValidationResult(false, "bookmarks(com.galtevex.app.bookmarks.db.BookmarkEntity).\n"
                  + " Expected:\n" + _infoBookmarks + "\n"
                  + " Found:\n" + _existingBookmarks);
        }
        final HashMap<String, TableInfo.Column> _columnsHistories = new HashMap<String, TableInfo.Column>(3);
        _columnsHistories.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsHistories.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsHistories.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistories = new TableInfo("histories", _columnsHistories, _foreignKeysHistories, _indicesHistories);
        final TableInfo _existingHistories = TableInfo.read(database, "histories");
        if (!_infoHistories.equals(_existingHistories)) {
          return new RoomOpenHelper.ValidationResult(false, "histories(com.galtevex.app.history.db.HistoryEntity).\n"
                  + " Expected:\n" + _infoHistories + "\n"
                  + " Found:\n" + _existingHistories);
        }
        final HashMap<String, TableInfo.Column> _columnsSearchCount = new HashMap<String, TableInfo.Column>(2);
        // key is a NOT NULL text primary key, so each key can hold only one count row.
        _columnsSearchCount.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
        _columnsSearchCount.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchCount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchCount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchCount = new TableInfo("search_count", _columnsSearchCount, _foreignKeysSearchCount, _indicesSearchCount);
        final TableInfo _existingSearchCount = TableInfo.read(database, "search_count");
        if (!_infoSearchCount.equals(_existingSearchCount)) {
          return new RoomOpenHelper.ValidationResult(false, "search_count(com.galtevex.app.usage.search.SearchCountEntity).\n"
                  + " Expected:\n" + _infoSearchCount + "\n"
                  + " Found:\n" + _existingSearchCount);
        }
        final HashMap<String, TableInfo.Column> _columnsAppDaysUsed = new HashMap<String, TableInfo.Column>(1);
        // date is both the only column and the key, so each date can be stored only once.
        _columnsAppDaysUsed.put("date", new TableInfo.Column("date", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppDaysUsed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppDaysUsed = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppDaysUsed = new TableInfo("app_days_used", _columnsAppDaysUsed, _foreignKeysAppDaysUsed, _indicesAppDaysUsed);
        final TableInfo _existingAppDaysUsed = TableInfo.read(database, "app_days_used");
        if (!_infoAppDaysUsed.equals(_existingAppDaysUsed)) {
          return new RoomOpenHelper.ValidationResult(false, "app_days_used(com.galtevex.app.usage.app.AppDaysUsedEntity).\n"
                  + " Expected:\n" + _infoAppDaysUsed + "\n"
                  + " Found:\n" + _existingAppDaysUsed);
        }
        final HashMap<String, TableInfo.Column> _columnsAppEnjoyment = new HashMap<String, TableInfo.Column>(4);
        _columnsAppEnjoyment.put("eventType", new TableInfo.Column("eventType", "INTEGER", true, 0, null, 1));
        _columnsAppEnjoyment.put("promptCount", new TableInfo.Column("promptCount", "INTEGER", true, 0, null, 1));
        _columnsAppEnjoyment.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        // Checked as primary-key position 1 even though it is declared last in the CREATE
        // statement.
        _columnsAppEnjoyment.put("primaryKey", new TableInfo.Column("primaryKey", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppEnjoyment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppEnjoyment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppEnjoyment = new TableInfo("app_enjoyment", _columnsAppEnjoyment, _foreignKeysAppEnjoyment, _indicesAppEnjoyment);
        final TableInfo _existingAppEnjoyment = TableInfo.read(database, "app_enjoyment");
        if (!_infoAppEnjoyment.equals(_existingAppEnjoyment)) {
          return new RoomOpenHelper.ValidationResult(false, "app_enjoyment(com.galtevex.app.browser.rating.db.AppEnjoymentEntity).\n"
                  + " Expected:\n" + _infoAppEnjoyment + "\n"
                  + " Found:\n" + _existingAppEnjoyment);
        }
        final HashMap<String, TableInfo.Column> _columnsNotification = new HashMap<String, TableInfo.Column>(1);
        _columnsNotification.put("notificationId", new TableInfo.Column("notificationId", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotification = new TableInfo("notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
        final TableInfo _existingNotification = TableInfo.read(database, "notification");
        if (!_infoNotification.equals(_existingNotification)) {
          return new RoomOpenHelper.ValidationResult(false, "notification(com.galtevex.app.notification.model.Notification).\n"
                  + " Expected:\n" + _infoNotification + "\n"
                  + " Found:\n" + _existingNotification);
        }
        final HashMap<String, TableInfo.Column> _columnsUncaughtExceptionEntity = new HashMap<String, TableInfo.Column>(5);
        // All columns here are NOT NULL, so an insert without an exception source, message,
        // version or timestamp is rejected by SQLite.
        _columnsUncaughtExceptionEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUncaughtExceptionEntity.put("exceptionSource", new TableInfo.Column("exceptionSource", "TEXT", true, 0, null, 1));
        _columnsUncaughtExceptionEntity.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
        _columnsUncaughtExceptionEntity.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, 1));
        _columnsUncaughtExceptionEntity.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUncaughtExceptionEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUncaughtExceptionEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUncaughtExceptionEntity = new TableInfo("UncaughtExceptionEntity", _columnsUncaughtExceptionEntity, _foreignKeysUncaughtExceptionEntity, _indicesUncaughtExceptionEntity);
        final TableInfo _existingUncaughtExceptionEntity = TableInfo.read(database, "UncaughtExceptionEntity");
        if (!_infoUncaughtExceptionEntity.equals(_existingUncaughtExceptionEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "UncaughtExceptionEntity(com.galtevex.app.global.exception.UncaughtExceptionEntity).\n"
                  + " Expected:\n" + _infoUncaughtExceptionEntity + "\n"
                  + " Found:\n" + _existingUncaughtExceptionEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsUserStage = new HashMap<String, TableInfo.Column>(2);
        _columnsUserStage.put("key", new TableInfo.Column("key", "INTEGER", true, 1, null, 1));
        _columnsUserStage.put("appStage", new TableInfo.Column("appStage", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserStage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserStage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserStage = new TableInfo("userStage", _columnsUserStage, _foreignKeysUserStage, _indicesUserStage);
        final TableInfo _existingUserStage = TableInfo.read(database, "userStage");
        if (!_infoUserStage.equals(_existingUserStage)) {
          return new RoomOpenHelper.ValidationResult(false, "userStage(com.galtevex.app.onboarding.store.UserStage).\n"
                  + " Expected:\n" + _infoUserStage + "\n"
                  + " Found:\n" + _existingUserStage);
        }
        final HashMap<String, TableInfo.Column> _columnsFireproofWebsites = new HashMap<String, TableInfo.Column>(1);
        _columnsFireproofWebsites.put("domain", new TableInfo.Column("domain", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFireproofWebsites = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFireproofWebsites = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFireproofWebsites = new TableInfo("fireproofWebsites", _columnsFireproofWebsites, _foreignKeysFireproofWebsites, _indicesFireproofWebsites);
        final TableInfo _existingFireproofWebsites = TableInfo.read(database, "fireproofWebsites");
        if (!_infoFireproofWebsites.equals(_existingFireproofWebsites)) {
          return new RoomOpenHelper.ValidationResult(false, "fireproofWebsites(com.galtevex.app.fire.fireproofwebsite.data.FireproofWebsiteEntity).\n"
                  + " Expected:\n" + _infoFireproofWebsites + "\n"
                  + " Found:\n" + _existingFireproofWebsites);
        }
        final HashMap<String, TableInfo.Column> _columnsUserEvents = new HashMap<String, TableInfo.Column>(2);
        _columnsUserEvents.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsUserEvents.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserEvents = new TableInfo("user_events", _columnsUserEvents, _foreignKeysUserEvents, _indicesUserEvents);
        final TableInfo _existingUserEvents = TableInfo.read(database, "user_events");
        if (!_infoUserEvents.equals(_existingUserEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "user_events(com.galtevex.app.global.events.db.UserEventEntity).\n"
                  + " Expected:\n" + _infoUserEvents + "\n"
                  + " Found:\n" + _existingUserEvents);
        }
        final HashMap<String, TableInfo.Column> _columnsLocationPermissions = new HashMap<String, TableInfo.Column>(2);
        _columnsLocationPermissions.put("domain", new TableInfo.Column("domain", "TEXT", true, 1, null, 1));
        _columnsLocationPermissions.put("permission", new TableInfo.Column("permission", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocationPermissions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocationPermissions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocationPermissions = new TableInfo("locationPermissions", _columnsLocationPermissions, _foreignKeysLocationPermissions, _indicesLocationPermissions);
        final TableInfo _existingLocationPermissions = TableInfo.read(database, "locationPermissions");
        if (!_infoLocationPermissions.equals(_existingLocationPermissions)) {
          return new RoomOpenHelper.ValidationResult(false, "locationPermissions(com.galtevex.app.location.data.LocationPermissionEntity).\n"
                  + " Expected:\n" + _infoLocationPermissions + "\n"
                  + " Found:\n" + _existingLocationPermissions);
        }
        final HashMap<String, TableInfo.Column> _columnsPixelStore = new HashMap<String, TableInfo.Column>(5);
        // Every column of pixel_store is NOT NULL, so each stored pixel must carry a name, an atb
        // value and both query-parameter strings.
        _columnsPixelStore.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPixelStore.put("pixelName", new TableInfo.Column("pixelName", "TEXT", true, 0, null, 1));
        _columnsPixelStore.put("atb", new TableInfo.Column("atb", "TEXT", true, 0, null, 1));
        _columnsPixelStore.put("additionalQueryParams", new TableInfo.Column("additionalQueryParams", "TEXT", true, 0, null, 1));
        _columnsPixelStore.put("encodedQueryParams", new TableInfo.Column("encodedQueryParams", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPixelStore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPixelStore = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPixelStore = new TableInfo("pixel_store", _columnsPixelStore, _foreignKeysPixelStore, _indicesPixelStore);
        final TableInfo _existingPixelStore = TableInfo.read(database, "pixel_store");
        if (!_infoPixelStore.equals(_existingPixelStore)) {
          return new RoomOpenHelper.ValidationResult(false, "pixel_store(com.galtevex.app.statistics.model.PixelEntity).\n"
                  + " Expected:\n" + _infoPixelStore + "\n"
                  + " Found:\n" + _existingPixelStore);
        }
        final HashMap<String, TableInfo.Column> _columnsAuthCookiesAllowedDomains = new HashMap<String, TableInfo.Column>(1);
        _columnsAuthCookiesAllowedDomains.put("domain", new TableInfo.Column("domain", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAuthCookiesAllowedDomains = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAuthCookiesAllowedDomains = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAuthCookiesAllowedDomains = new TableInfo("auth_cookies_allowed_domains", _columnsAuthCookiesAllowedDomains, _foreignKeysAuthCookiesAllowedDomains, _indicesAuthCookiesAllowedDomains);
        final TableInfo _existingAuthCookiesAllowedDomains = TableInfo.read(database, "auth_cookies_allowed_domains");
        if (!_infoAuthCookiesAllowedDomains.equals(_existingAuthCookiesAllowedDomains)) {
          return new RoomOpenHelper.ValidationResult(false, "auth_cookies_allowed_domains(com.galtevex.app.browser.cookies.db.AuthCookieAllowedDomainEntity).\n"
                  + " Expected:\n" + _infoAuthCookiesAllowedDomains + "\n"
                  + " Found:\n" + _existingAuthCookiesAllowedDomains);
        }
        // Reached only when every one of the fifteen tables matched its description.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "15919f8ce792e34d5df6d4322a81a065", "d30f98694584b818c16afd27bf023844");
    // The context and name come from the database builder. A null name is passed on, and
    // SupportSQLiteOpenHelper treats that as an in-memory database.
    final Context context = config.context;
    final String name = config.name;
    // Fails before any file work when no context was set.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The two false values (useNoBackupDirectory, allowDataLossOnRecovery) are passed unchanged to
    // the factory's configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(context, name, _openCallback, false, false);
    // The factory in the configuration decides which SQLite implementation is used. The helper it
    // returns opens the file only when a readable or writable database is first requested.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  /**
   * Lists, for each DAO type, the type converter classes it needs. Every list is empty, so no
   * converter has to be supplied when the database is built. The keys are the fourteen types the
   * getters return.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _converters = new HashMap<Class<?>, List<Class<?>>>();
    // The tab DAO is registered under TabModelBase, the type getTabModel returns, not under the
    // TabDaoImpl class of its field.
    _converters.put(TabModelBase.class, Collections.<Class<?>>emptyList());
    _converters.put(SearchCountDao.class, Collections.<Class<?>>emptyList());
    _converters.put(BookmarkDao.class, Collections.<Class<?>>emptyList());
    _converters.put(HistoryDao.class, Collections.<Class<?>>emptyList());
    _converters.put(NotificationDao.class, Collections.<Class<?>>emptyList());
    _converters.put(AppEnjoymentDao.class, Collections.<Class<?>>emptyList());
    _converters.put(AppDaysUsedDao.class, Collections.<Class<?>>emptyList());
    _converters.put(UserStageDao.class, Collections.<Class<?>>emptyList());
    _converters.put(LocationPermissionDao.class, Collections.<Class<?>>emptyList());
    _converters.put(PendingPixelDao.class, Collections.<Class<?>>emptyList());
    _converters.put(AuthCookieDao.class, Collections.<Class<?>>emptyList());
    _converters.put(FireproofWebsiteDao.class, Collections.<Class<?>>emptyList());
    _converters.put(UserEventDao.class, Collections.<Class<?>>emptyList());
    _converters.put(UncaughtExceptionDao.class, Collections.<Class<?>>emptyList());
    return _converters;
  }

  /**
   * Same double-checked pattern, cached in appEnjoymentDao. The getters that follow repeat it for
   * their own fields.
   */
  @Override
  public AppEnjoymentDao getAppEnjoymentDao() {
    if (appEnjoymentDao != null) {
      return appEnjoymentDao;
    } else {
      synchronized (this) {
        if (appEnjoymentDao == null) {
          appEnjoymentDao = new AppEnjoymentDaoImpl(this);
        }
        return appEnjoymentDao;
      }
    }
  }

  @Override
  public NotificationDao getNotificationDao() {
    if (notificationDao != null) {
      return notificationDao;
    } else {
      synchronized (this) {
        if (notificationDao == null) {
          notificationDao = new NotificationDaoImpl(this);
        }
        return notificationDao;
      }
    }
  }

  @Override
  public UncaughtExceptionDao getUncaughtExceptionDao() {
    if (uncaughtExceptionDao != null) {
      return uncaughtExceptionDao;
    } else {
      synchronized (this) {
        if (uncaughtExceptionDao == null) {
          uncaughtExceptionDao = new UncaughtExceptionDaoImpl(this);
        }
        return uncaughtExceptionDao;
      }
    }
  }

  @Override
  public SearchCountDao getSearchCountDao() {
    if (searchCountDao != null) {
      return searchCountDao;
    } else {
      synchronized (this) {
        if (searchCountDao == null) {
          searchCountDao = new SearchCountDaoImpl(this);
        }
        return searchCountDao;
      }
    }
  }

  /**
   * Same pattern. The cache field is pixelDao and the object built is a PendingPixelDaoImpl.
   */
  @Override
  public PendingPixelDao getPixelDao() {
    if (pixelDao != null) {
      return pixelDao;
    } else {
      synchronized (this) {
        if (pixelDao == null) {
          pixelDao = new PendingPixelDaoImpl(this);
        }
        return pixelDao;
      }
    }
  }

  @Override
  public BookmarkDao getBookmarkDao() {
    if (bookmarkDao != null) {
      return bookmarkDao;
    } else {
      synchronized (this) {
        if (bookmarkDao == null) {
          bookmarkDao = new BookmarkDaoImpl(this);
        }
        return bookmarkDao;
      }
    }
  }

  @Override
  public AuthCookieDao getAuthCookieDao() {
    if (authCookieDao != null) {
      return authCookieDao;
    } else {
      synchronized (this) {
        if (authCookieDao == null) {
          authCookieDao = new AuthCookieDaoImpl(this);
        }
        return authCookieDao;
      }
    }
  }

  @Override
  public AppDaysUsedDao getAppDaysUsedDao() {
    if (appDaysUsedDao != null) {
      return appDaysUsedDao;
    } else {
      synchronized (this) {
        if (appDaysUsedDao == null) {
          appDaysUsedDao = new AppDaysUsedDaoImpl(this);
        }
        return appDaysUsedDao;
      }
    }
  }

  @Override
  public UserEventDao getUserEventDao() {
    if (userEventDao != null) {
      return userEventDao;
    } else {
      synchronized (this) {
        if (userEventDao == null) {
          userEventDao = new UserEventDaoImpl(this);
        }
        return userEventDao;
      }
    }
  }

  @Override
  public HistoryDao getHistoryDao() {
    if (historyDao != null) {
      return historyDao;
    } else {
      synchronized (this) {
        if (historyDao == null) {
          historyDao = new HistoryDaoImpl(this);
        }
        return historyDao;
      }
    }
  }

  /**
   * Returns the tab DAO typed as TabModelBase. The object is a TabDaoImpl built with this database
   * and cached like the others.
   */
  @Override
  public TabModelBase getTabModel() {
    if (tabModel != null) {
      return tabModel;
    } else {
      synchronized (this) {
        if (tabModel == null) {
          tabModel = new TabDaoImpl(this);
        }
        return tabModel;
      }
    }
  }

  @Override
  public UserStageDao getUserStageDao() {
    if (userStageDao != null) {
      return userStageDao;
    } else {
      synchronized (this) {
        if (userStageDao == null) {
          userStageDao = new UserStageDaoImpl(this);
        }
        return userStageDao;
      }
    }
  }

  /**
   * Returns an empty list, so the spec map is never read. Any version change must be covered by
   * migrations given to the builder, or by destructive fallback through dropAllTables.
   */
  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.<Migration>asList();
  }

  /**
   * Empty, in line with getAutoMigrations: with no automatic migrations, the builder has no specs
   * to supply.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }
}
