/*
 * Stores tabs and the selected tab in the tabs and tab_selection tables through Room. Single-row
 * and list reads map each cursor row into a TabEntity, and the observable reads hand a query
 * object to a Flow or LiveData builder. Writes go through the insert, update and delete adapters
 * or through the shared SQL statements built in the constructor; a shared statement is taken with
 * acquire(), bound, executed inside a transaction and given back with release(). The methods that
 * only call their TabModelBase counterpart wrap that call in a transaction. moveTab nests
 * setPosition and writeTab inside its own transaction, so the shift and the insert commit
 * together. Each method that runs SQL itself first calls assertNotMainThread().
 */
package app.tabs;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.List;

import tabs.TabEntity;
import tabs.TabSelectionEntity;
import app.support.AppHelper;

/**
 * DAO over the tabs and tab_selection tables. Every write runs between database.beginTransaction() and
 * database.endTransaction(), and database.setTransactionSuccessful() is reached only when the body returns normally. Several overrides
 * wrap the inherited TabModelBase logic in the same bracket so that all of its steps share it.
 */
public final class TabDaoImpl extends TabModelBase {
  /**
   * Shared by every adapter and statement below; all transactions, queries and LiveData
   * invalidation tracking go through this one database.
   */
  public final RoomDatabase database;

  /**
   * Full-row INSERT OR REPLACE into tabs, used by writeTab and therefore by moveTab.
   */
  public final TabInsertAdapter insertTabAdapter;

  /**
   * INSERT OR REPLACE into tab_selection, used only by notifyTabEvent.
   */
  public final TabSelectionInsertAdapter insertSelectionAdapter;

  /**
   * Deletes the tabs row matching an entity's tabId; saveTab is its only user here.
   */
  public final TabDeleteAdapter deleteTabAdapter;

  /**
   * Overwrites every tabs column for the row keyed by the entity's tabId; used by replaceTab.
   */
  public final TabUpdateAdapter updateTabAdapter;

  /**
   * Each shared statement from here down is taken with acquire() and handed back with release() by
   * the method that runs it, so one compiled statement can serve repeated calls.
   */
  public final DeleteDeletableTabsQuery deleteDeletableStatement;

  public final DeleteAllTabsQuery deleteAllStatement;

  public final DeleteNullUrlTabsQuery deleteNullUrlStatement;

  /**
   * Has one placeholder, the lower bound of the position shift; setPosition binds it.
   */
  public final ShiftPositionsQuery shiftPositionsStatement;

  /**
   * Has four placeholders (url, title, viewed, tabId), all bound by updateTabFields.
   */
  public final UpdateTabDetailsQuery updateTabDetailsStatement;

  /**
   * Only builds the helpers, each bound to the same database; no SQL runs in the constructor.
   */
  public TabDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertTabAdapter = new TabInsertAdapter(database);
    this.insertSelectionAdapter = new TabSelectionInsertAdapter(database);
    this.deleteTabAdapter = new TabDeleteAdapter(database);
    this.updateTabAdapter = new TabUpdateAdapter(database);
    this.deleteDeletableStatement = new DeleteDeletableTabsQuery(database);
    this.deleteAllStatement = new DeleteAllTabsQuery(database);
    this.deleteNullUrlStatement = new DeleteNullUrlTabsQuery(database);
    this.shiftPositionsStatement = new ShiftPositionsQuery(database);
    this.updateTabDetailsStatement = new UpdateTabDetailsQuery(database);
  }

  /**
   * The inherited addTab runs inside the beginTransaction()/endTransaction() bracket. If it throws,
   * setTransactionSuccessful() is skipped, endTransaction() still
   * runs, and the exception propagates.
   */
  @Override
  public void addTab(final TabEntity tab) {
    this.database.beginTransaction();
    try {
      super.addTab(tab);
      this.database.setTransactionSuccessful();
    }
    finally {
      this.database.endTransaction();
    }
  }

  /**
   * Empties the whole tabs table. tab_selection rows are not touched by
   * this statement.
   */
  @Override
  public void deleteAllTabs() {
    final SupportSQLiteStatement _stmt;
    // Checked before acquire(), so a call on the main thread throws without ever taking the shared
    // statement.
    this.database.assertNotMainThread();
    _stmt = this.deleteAllStatement.acquire();
    this.database.beginTransaction();
    try {
      // The affected-row count is discarded, so callers cannot tell how many tabs were removed.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    }
    finally {
      // endTransaction() runs first and the statement then goes back through release(). Both happen
      // even when executeUpdateDelete() throws, so the statement taken from acquire() is never kept.
      this.database.endTransaction();
      this.deleteAllStatement.release(_stmt);
    }
  }

  /**
   * Removes only the tabs whose url is NULL. Every row with a non-null url
   * stays.
   */
  @Override
  public void deleteTabsWithoutUrl() {
    final SupportSQLiteStatement _stmt;
    this.database.assertNotMainThread();
    // Acquired outside the try block: if acquire() throws, no transaction has begun and there is
    // nothing to release.
    _stmt = this.deleteNullUrlStatement.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    }
    finally {
      this.database.endTransaction();
      this.deleteNullUrlStatement.release(_stmt);
    }
  }

  /**
   * Removes the tabs row whose tabId equals tab.tabId through the delete adapter. The other fields
   * of tab are ignored, and a tab with no stored row deletes nothing and does not throw.
   */
  @Override
  public void saveTab(final TabEntity tab) {
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      // The count that handle() returns is ignored.
      this.deleteTabAdapter.handle(tab);
      this.database.setTransactionSuccessful();
    }
    finally {
      this.database.endTransaction();
    }
  }

  /**
   * The inherited openTab runs inside the same transaction bracket as addTab.
   */
  @Override
  public void openTab(final TabEntity tab) {
    this.database.beginTransaction();
    try {
      super.openTab(tab);
      this.database.setTransactionSuccessful();
    }
    finally {
      this.database.endTransaction();
    }
  }

  /**
   * Both tab arguments go to the inherited removeTab inside one bracket, so a throw skips setTransactionSuccessful() for
   * all of its steps.
   */
  @Override
  public void removeTab(final TabEntity tab, final TabEntity otherTab) {
    this.database.beginTransaction();
    try {
      super.removeTab(tab, otherTab);
      this.database.setTransactionSuccessful();
    }
    finally {
      this.database.endTransaction();
    }
  }

  /**
   * Deletes every tab marked deletable (deletable = 1) and touches no tab_selection row.
   * Non-deletable tabs, the ones getTabsFlow and getAllTabs return, stay.
   */
  @Override
  public void clearSelection() {
    final SupportSQLiteStatement _stmt;
    this.database.assertNotMainThread();
    _stmt = this.deleteDeletableStatement.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    }
    finally {
      this.database.endTransaction();
      this.deleteDeletableStatement.release(_stmt);
    }
  }

  /**
   * Returns the non-deletable tab with the smallest position, or null when there is none. With
   * non-deletable tabs at positions 4, 0 and 1, it returns the tab at 0.
   */
  @Override
  public TabEntity getLastTab() {
    final String _sql;
    final RoomSQLiteQuery _statement;
    final TabEntity _result;
    _sql = "select * from tabs where deletable is 0 order by position limit 1";
    // No bind arguments. The finally block returns this query object through release().
    _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotMainThread();
    final Cursor _cursor;
    _cursor = this.database.query(_statement);
    try {
      final int _cursorIndexOfTabId;
      // Column indices are looked up by name once, before any row is read, so a column missing
      // from the result throws here.
      _cursorIndexOfTabId = CursorUtil.getColumnIndexOrThrow(_cursor, "tabId");
      final int _cursorIndexOfUrl;
      _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfTitle;
      _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSkipHome;
      _cursorIndexOfSkipHome = CursorUtil.getColumnIndexOrThrow(_cursor, "skipHome");
      final int _cursorIndexOfViewed;
      _cursorIndexOfViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "viewed");
      final int _cursorIndexOfPosition;
      _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfTabPreviewFile;
      _cursorIndexOfTabPreviewFile = CursorUtil.getColumnIndexOrThrow(_cursor, "tabPreviewFile");
      final int _cursorIndexOfSourceTabId;
      _cursorIndexOfSourceTabId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceTabId");
      final int _cursorIndexOfDeletable;
      _cursorIndexOfDeletable = CursorUtil.getColumnIndexOrThrow(_cursor, "deletable");
      // Only the first row is read; limit 1 makes it the only one.
      if (_cursor.moveToFirst()) {
        final String _tmpTabId;
        // Text columns map SQL NULL to a Java null, while the integer-backed columns below read
        // NULL as 0 and so become false or 0.
        if (_cursor.isNull(_cursorIndexOfTabId)) {
          _tmpTabId = null;
        }
        else {
          _tmpTabId = _cursor.getString(_cursorIndexOfTabId);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        }
        else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        }
        else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final boolean _tmpSkipHome;
        // Any non-zero integer reads as true, which matches the 1 or 0 that the adapters store.
        _tmpSkipHome = _cursor.getInt(_cursorIndexOfSkipHome) != 0;
        final boolean _tmpViewed;
        _tmpViewed = _cursor.getInt(_cursorIndexOfViewed) != 0;
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final String _tmpTabPreviewFile;
        if (_cursor.isNull(_cursorIndexOfTabPreviewFile)) {
          _tmpTabPreviewFile = null;
        }
        else {
          _tmpTabPreviewFile = _cursor.getString(_cursorIndexOfTabPreviewFile);
        }
        final String _tmpSourceTabId;
        if (_cursor.isNull(_cursorIndexOfSourceTabId)) {
          _tmpSourceTabId = null;
        }
        else {
          _tmpSourceTabId = _cursor.getString(_cursorIndexOfSourceTabId);
        }
        final boolean _tmpDeletable;
        _tmpDeletable = _cursor.getInt(_cursorIndexOfDeletable) != 0;
        _result = new TabEntity(_tmpTabId,_tmpUrl,_tmpTitle,_tmpSkipHome,_tmpViewed,_tmpPosition,_tmpTabPreviewFile,_tmpSourceTabId,_tmpDeletable);
      }
      else {
        // No matching row gives null, not an exception.
        _result = null;
      }
    }
    finally {
      // The cursor is closed and release() is called on the statement even when reading a column throws.
      _cursor.close();
      _statement.release();
    }
    return _result;
  }

  /**
   * Builds a Flow over the deletable tabs in position order. The table list handed to
   * AppHelper.createFlow names only tabs.
   */
  @Override
  public Flow<List<TabEntity>> getDeletableTabsFlow() {
    final String _sql;
    final RoomSQLiteQuery _statement;
    final TabListSnapshotQuery tabListSnapshotQuery;
    _sql = "select * from tabs where deletable is 1 order by position";
    // Not released here: the statement is handed to TabListSnapshotQuery together with this DAO.
    _statement = RoomSQLiteQuery.acquire(_sql, 0);
    tabListSnapshotQuery = new TabListSnapshotQuery(this, _statement);
    return AppHelper.createFlow(this.database, new String[] {
        "tabs"
    }, tabListSnapshotQuery);
  }

  /**
   * Uses the same SQL as getTabsListLiveData and getAllTabs: non-deletable tabs by position.
   */
  @Override
  public Flow<List<TabEntity>> getTabsFlow() {
    final String _sql;
    final RoomSQLiteQuery _statement;
    final TabListQuery tabListQuery;
    _sql = "select * from tabs where deletable is 0 order by position";
    _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // As in getDeletableTabsFlow, the acquired statement goes to the query object instead of being
    // released in this method.
    tabListQuery = new TabListQuery(this, _statement);
    return AppHelper.createFlow(this.database, new String[] {
        "tabs"
    }, tabListQuery);
  }

  /**
   * Moves every tab whose position is at least from up by one, opening a free slot at from. With
   * positions 0, 1, 2 and from = 1, the rows become 0, 2, 3. Rows below from keep their positions,
   * and a from above every stored position changes nothing.
   */
  @Override
  public void setPosition(final int from) {
    final SupportSQLiteStatement _stmt;
    this.database.assertNotMainThread();
    _stmt = this.shiftPositionsStatement.acquire();
    // Bound before the transaction begins; this is the only placeholder, the lower bound in
    // position >= ?.
    _stmt.bindLong(1,from);
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    }
    finally {
      this.database.endTransaction();
      this.shiftPositionsStatement.release(_stmt);
    }
  }

  /**
   * Inserts tab as a full row with INSERT OR REPLACE, so a row that conflicts with it is replaced
   * and the call does not fail.
   */
  @Override
  public void writeTab(final TabEntity tab) {
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      this.insertTabAdapter.insert(tab);
      this.database.setTransactionSuccessful();
    }
    finally {
      this.database.endTransaction();
    }
  }

  /**
   * setPosition and writeTab each open their own transaction bracket, and those nest into this
   * outer one, so the shift and the write commit or roll back together. Example: with A at 0, B at
   * 1 and C at 2, moving a new tab D to position 1 shifts B to 2 and C to 3, then writes D at 1,
   * giving A 0, D 1, B 2, C 3.
   */
  @Override
  public void moveTab(final TabEntity tab) {
    this.database.beginTransaction();
    try {
      // shift the tabs at and after the tab's position, then store the tab there
      setPosition(tab.position);
      writeTab(tab);
      // Reached only after both nested calls return; an exception from either one skips this line
      // and rolls back both steps.
      this.database.setTransactionSuccessful();
    }
    finally {
      this.database.endTransaction();
    }
  }

  /**
   * Stores a tab_selection row with the entity's id and tabId. getSelectedTabLiveData and
   * getCurrentTab find the selected tab by joining tabs to this table.
   */
  @Override
  public void notifyTabEvent(final TabSelectionEntity tabSelection) {
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      // INSERT OR REPLACE, so a conflicting selection row is overwritten instead of making the
      // call fail.
      this.insertSelectionAdapter.insert(tabSelection);
      this.database.setTransactionSuccessful();
    }
    finally {
      this.database.endTransaction();
    }
  }

  /**
   * LiveData of the selected tab: tabs inner-joined to tab_selection on tabId, smallest position
   * first, one row. Both tables are listed, so a write to either one invalidates the LiveData and
   * Room runs the query again.
   */
  @Override
  public LiveData<TabEntity> getSelectedTabLiveData() {
    final String _sql;
    final RoomSQLiteQuery _statement;
    final TabRowQuery tabRowQuery;
    _sql = "select * from tabs inner join tab_selection on tabs.tabId = tab_selection.tabId order by position limit 1";
    _statement = RoomSQLiteQuery.acquire(_sql, 0);
    tabRowQuery = new TabRowQuery(this, _statement);
    return this.database.getInvalidationTracker().createLiveData(new String[] {
        "tabs",
        "tab_selection"
    }, tabRowQuery);
  }

  /**
   * Same SQL as getTabsFlow, delivered as LiveData that Room refreshes when tabs changes.
   * tab_selection is not listed, so selection writes alone do not refresh it.
   */
  @Override
  public LiveData<List<TabEntity>> getTabsListLiveData() {
    final String _sql;
    final RoomSQLiteQuery _statement;
    final TabListCallable tabListCallable;
    _sql = "select * from tabs where deletable is 0 order by position";
    _statement = RoomSQLiteQuery.acquire(_sql, 0);
    tabListCallable = new TabListCallable(this, _statement);
    return this.database.getInvalidationTracker().createLiveData(new String[] {
        "tabs"
    }, tabListCallable);
  }

  /**
   * If the inherited closeTabById throws, setTransactionSuccessful() is skipped and
   * endTransaction() rolls the transaction back.
   */
  @Override
  public void closeTabById(final TabEntity tab) {
    this.database.beginTransaction();
    try {
      super.closeTabById(tab);
      this.database.setTransactionSuccessful();
    }
    finally {
      this.database.endTransaction();
    }
  }

  /**
   * Same bracket as closeTabById, around the inherited closeCurrentTab.
   */
  @Override
  public void closeCurrentTab() {
    this.database.beginTransaction();
    try {
      super.closeCurrentTab();
      this.database.setTransactionSuccessful();
    }
    finally {
      this.database.endTransaction();
    }
  }

  /**
   * Suspending lookup of the ids of tabs whose url matches the argument under SQL LIKE. In SQLite,
   * % and _ act as wildcards and ASCII letters match case-insensitively. A null url binds NULL,
   * and url LIKE NULL matches no row. The query, a new cancellation signal and the continuation go
   * to AppHelper.executeWithCancellation, whose return value is passed back unchanged.
   */
  @Override
  public Object findTabIdByUrl(final String url, final Continuation continuation) {
    final String _sql;
    final RoomSQLiteQuery _statement;
    final CancellationSignal _cancellationSignal;
    final TabIdByUrlQuery tabIdByUrlQuery;
    _sql = "select tabId from tabs where url LIKE ?";
    _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (url == null) {
      _statement.bindNull(1);
    }
    else {
      _statement.bindString(1, url);
    }
    // A fresh signal on every call, so each lookup carries its own signal.
    _cancellationSignal = new CancellationSignal();
    tabIdByUrlQuery = new TabIdByUrlQuery(this, _statement);
    return AppHelper.executeWithCancellation(this.database, _cancellationSignal, tabIdByUrlQuery, continuation);
  }

  /**
   * Same join and ordering as getSelectedTabLiveData, read once on the calling thread. Returns the
   * selected tab with the smallest position, or null when no tab_selection row matches any tab.
   */
  @Override
  public TabEntity getCurrentTab() {
    final String _sql;
    final RoomSQLiteQuery _statement;
    final TabEntity _result;
    _sql = "select * from tabs inner join tab_selection on tabs.tabId = tab_selection.tabId order by position limit 1";
    _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotMainThread();
    final Cursor _cursor;
    _cursor = this.database.query(_statement);
    try {
      final int _cursorIndexOfTabId;
      _cursorIndexOfTabId = CursorUtil.getColumnIndexOrThrow(_cursor, "tabId");
      final int _cursorIndexOfUrl;
      _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfTitle;
      _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSkipHome;
      _cursorIndexOfSkipHome = CursorUtil.getColumnIndexOrThrow(_cursor, "skipHome");
      final int _cursorIndexOfViewed;
      _cursorIndexOfViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "viewed");
      final int _cursorIndexOfPosition;
      _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfTabPreviewFile;
      _cursorIndexOfTabPreviewFile = CursorUtil.getColumnIndexOrThrow(_cursor, "tabPreviewFile");
      final int _cursorIndexOfSourceTabId;
      _cursorIndexOfSourceTabId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceTabId");
      final int _cursorIndexOfDeletable;
      _cursorIndexOfDeletable = CursorUtil.getColumnIndexOrThrow(_cursor, "deletable");
      final int _cursorIndexOfTabId_1;
      _cursorIndexOfTabId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "tabId");
      // As in getLastTab, only the first row is mapped, and an empty result leads to null.
      if (_cursor.moveToFirst()) {
        final String _tmpTabId;
        if (_cursor.isNull(_cursorIndexOfTabId)) {
          _tmpTabId = null;
        }
        else {
          _tmpTabId = _cursor.getString(_cursorIndexOfTabId);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        }
        else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        }
        else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final boolean _tmpSkipHome;
        _tmpSkipHome = _cursor.getInt(_cursorIndexOfSkipHome) != 0;
        final boolean _tmpViewed;
        _tmpViewed = _cursor.getInt(_cursorIndexOfViewed) != 0;
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final String _tmpTabPreviewFile;
        if (_cursor.isNull(_cursorIndexOfTabPreviewFile)) {
          _tmpTabPreviewFile = null;
        }
        else {
          _tmpTabPreviewFile = _cursor.getString(_cursorIndexOfTabPreviewFile);
        }
        final String _tmpSourceTabId;
        if (_cursor.isNull(_cursorIndexOfSourceTabId)) {
          _tmpSourceTabId = null;
        }
        else {
          _tmpSourceTabId = _cursor.getString(_cursorIndexOfSourceTabId);
        }
        final boolean _tmpDeletable;
        _tmpDeletable = _cursor.getInt(_cursorIndexOfDeletable) != 0;
        // the joined tab_selection.tabId column is read but its value is not used
        if (!_cursor.isNull(_cursorIndexOfTabId_1)) {
          _cursor.getString(_cursorIndexOfTabId_1);
        }
        _result = new TabEntity(_tmpTabId,_tmpUrl,_tmpTitle,_tmpSkipHome,_tmpViewed,_tmpPosition,_tmpTabPreviewFile,_tmpSourceTabId,_tmpDeletable);
      }
      else {
        _result = null;
      }
    }
    finally {
      _cursor.close();
      _statement.release();
    }
    return _result;
  }

  /**
   * Looks a tab up by exact tabId: the argument is compared with tabId, not url. Returns null when
   * no row matches. A null id binds NULL, and tabId = NULL is never true in SQL, so that case also
   * returns null.
   */
  @Override
  public TabEntity findTabByUrl(final String id) {
    final String _sql;
    final RoomSQLiteQuery _statement;
    final TabEntity _result;
    _sql = "select * from tabs where tabId = ?";
    _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    }
    else {
      _statement.bindString(1, id);
    }
    this.database.assertNotMainThread();
    final Cursor _cursor;
    _cursor = this.database.query(_statement);
    try {
      final int _cursorIndexOfTabId;
      _cursorIndexOfTabId = CursorUtil.getColumnIndexOrThrow(_cursor, "tabId");
      final int _cursorIndexOfUrl;
      _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfTitle;
      _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSkipHome;
      _cursorIndexOfSkipHome = CursorUtil.getColumnIndexOrThrow(_cursor, "skipHome");
      final int _cursorIndexOfViewed;
      _cursorIndexOfViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "viewed");
      final int _cursorIndexOfPosition;
      _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfTabPreviewFile;
      _cursorIndexOfTabPreviewFile = CursorUtil.getColumnIndexOrThrow(_cursor, "tabPreviewFile");
      final int _cursorIndexOfSourceTabId;
      _cursorIndexOfSourceTabId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceTabId");
      final int _cursorIndexOfDeletable;
      _cursorIndexOfDeletable = CursorUtil.getColumnIndexOrThrow(_cursor, "deletable");
      if (_cursor.moveToFirst()) {
        final String _tmpTabId;
        if (_cursor.isNull(_cursorIndexOfTabId)) {
          _tmpTabId = null;
        }
        else {
          _tmpTabId = _cursor.getString(_cursorIndexOfTabId);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        }
        else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        }
        else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final boolean _tmpSkipHome;
        _tmpSkipHome = _cursor.getInt(_cursorIndexOfSkipHome) != 0;
        final boolean _tmpViewed;
        _tmpViewed = _cursor.getInt(_cursorIndexOfViewed) != 0;
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final String _tmpTabPreviewFile;
        if (_cursor.isNull(_cursorIndexOfTabPreviewFile)) {
          _tmpTabPreviewFile = null;
        }
        else {
          _tmpTabPreviewFile = _cursor.getString(_cursorIndexOfTabPreviewFile);
        }
        final String _tmpSourceTabId;
        if (_cursor.isNull(_cursorIndexOfSourceTabId)) {
          _tmpSourceTabId = null;
        }
        else {
          _tmpSourceTabId = _cursor.getString(_cursorIndexOfSourceTabId);
        }
        final boolean _tmpDeletable;
        _tmpDeletable = _cursor.getInt(_cursorIndexOfDeletable) != 0;
        _result = new TabEntity(_tmpTabId,_tmpUrl,_tmpTitle,_tmpSkipHome,_tmpViewed,_tmpPosition,_tmpTabPreviewFile,_tmpSourceTabId,_tmpDeletable);
      }
      else {
        _result = null;
      }
    }
    finally {
      _cursor.close();
      _statement.release();
    }
    return _result;
  }

  /**
   * Synchronous list of non-deletable tabs in position order. An empty table gives an empty list,
   * never null. The list is raw-typed but only TabEntity objects are added to it.
   */
  @Override
  public ArrayList getAllTabs() {
    final String _sql;
    final RoomSQLiteQuery _statement;
    final ArrayList _result;
    _sql = "select * from tabs where deletable is 0 order by position";
    _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotMainThread();
    final Cursor _cursor;
    _cursor = this.database.query(_statement);
    try {
      final int _cursorIndexOfTabId;
      _cursorIndexOfTabId = CursorUtil.getColumnIndexOrThrow(_cursor, "tabId");
      final int _cursorIndexOfUrl;
      _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfTitle;
      _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSkipHome;
      _cursorIndexOfSkipHome = CursorUtil.getColumnIndexOrThrow(_cursor, "skipHome");
      final int _cursorIndexOfViewed;
      _cursorIndexOfViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "viewed");
      final int _cursorIndexOfPosition;
      _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfTabPreviewFile;
      _cursorIndexOfTabPreviewFile = CursorUtil.getColumnIndexOrThrow(_cursor, "tabPreviewFile");
      final int _cursorIndexOfSourceTabId;
      _cursorIndexOfSourceTabId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceTabId");
      final int _cursorIndexOfDeletable;
      _cursorIndexOfDeletable = CursorUtil.getColumnIndexOrThrow(_cursor, "deletable");
      // Sized to the row count up front, so adding every row needs no regrowth.
      _result = new ArrayList(_cursor.getCount());
      // Starting before the first row, moveToNext() visits each row once in query order and
      // returns false after the last.
      while (_cursor.moveToNext()) {
        final TabEntity _item;
        final String _tmpTabId;
        if (_cursor.isNull(_cursorIndexOfTabId)) {
          _tmpTabId = null;
        }
        else {
          _tmpTabId = _cursor.getString(_cursorIndexOfTabId);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        }
        else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        }
        else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final boolean _tmpSkipHome;
        _tmpSkipHome = _cursor.getInt(_cursorIndexOfSkipHome) != 0;
        final boolean _tmpViewed;
        _tmpViewed = _cursor.getInt(_cursorIndexOfViewed) != 0;
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final String _tmpTabPreviewFile;
        if (_cursor.isNull(_cursorIndexOfTabPreviewFile)) {
          _tmpTabPreviewFile = null;
        }
        else {
          _tmpTabPreviewFile = _cursor.getString(_cursorIndexOfTabPreviewFile);
        }
        final String _tmpSourceTabId;
        if (_cursor.isNull(_cursorIndexOfSourceTabId)) {
          _tmpSourceTabId = null;
        }
        else {
          _tmpSourceTabId = _cursor.getString(_cursorIndexOfSourceTabId);
        }
        final boolean _tmpDeletable;
        _tmpDeletable = _cursor.getInt(_cursorIndexOfDeletable) != 0;
        _item = new TabEntity(_tmpTabId,_tmpUrl,_tmpTitle,_tmpSkipHome,_tmpViewed,_tmpPosition,_tmpTabPreviewFile,_tmpSourceTabId,_tmpDeletable);
        _result.add(_item);
      }
    }
    finally {
      _cursor.close();
      _statement.release();
    }
    return _result;
  }

  /**
   * The inherited setTabVisibility runs inside the same transaction bracket.
   */
  @Override
  public void setTabVisibility(final TabEntity tab) {
    this.database.beginTransaction();
    try {
      super.setTabVisibility(tab);
      this.database.setTransactionSuccessful();
    }
    finally {
      this.database.endTransaction();
    }
  }

  /**
   * Overwrites every column of the row whose tabId equals tab.tabId. Unlike writeTab, when there
   * is no such row nothing changes and no row is added. Under UPDATE OR ABORT a constraint
   * violation throws, which skips setTransactionSuccessful().
   */
  @Override
  public void replaceTab(final TabEntity tab) {
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      this.updateTabAdapter.handle(tab);
      this.database.setTransactionSuccessful();
    }
    finally {
      this.database.endTransaction();
    }
  }

  /**
   * Sets the url and title of one tab and marks it viewed. skipHome, position, tabPreviewFile,
   * sourceTabId and deletable keep their stored values. A null url or title is written as SQL
   * NULL; the column is not left unchanged.
   */
  @Override
  public void updateTabFields(final String tabId, final String url, final String title) {
    final SupportSQLiteStatement _stmt;
    this.database.assertNotMainThread();
    _stmt = this.updateTabDetailsStatement.acquire();
    if (url == null) {
      _stmt.bindNull(1);
    }
    else {
      _stmt.bindString(1,url);
    }
    if (title == null) {
      _stmt.bindNull(2);
    }
    else {
      _stmt.bindString(2,title);
    }
    // viewed is always set to 1
    _stmt.bindLong(3,1);
    // Placeholder 4 is the key in where tabId=?; an unknown tabId updates no row.
    _stmt.bindString(4,tabId);
    this.database.beginTransaction();
    try {
      // The count of updated rows is discarded, so a missing tab is not reported.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    }
    finally {
      this.database.endTransaction();
      this.updateTabDetailsStatement.release(_stmt);
    }
  }
}
