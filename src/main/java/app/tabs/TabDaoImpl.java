package app.tabs;

import android.database.Cursor;
import android.os.CancellationSignal;

import hf.o_2;

import java.util.ArrayList;

import app.callbacks.f0_2;
import app.callbacks.h0_2;
import app.callbacks.i0_2;
import n1.b_2;
import q1.e_2;
import tabs.TabEntity;
import tabs.TabSelectionEntity;
import app.support.a_2;

/**
 * DAO over the tabs and tab_selection tables. Every write runs between database.c() and
 * database.i(), and database.m() is reached only when the body returns normally. Several overrides
 * wrap the inherited TabModelBase logic in the same bracket so that all of its steps share it.
 */
public final class TabDaoImpl extends TabModelBase {
  public final f0_2 database;

  public final TabInsertAdapter insertTabAdapter;

  public final TabSelectionInsertAdapter insertSelectionAdapter;

  public final TabDeleteAdapter deleteTabAdapter;

  public final TabUpdateAdapter updateTabAdapter;

  public final DeleteDeletableTabsQuery deleteDeletableStatement;

  public final DeleteAllTabsQuery deleteAllStatement;

  public final DeleteNullUrlTabsQuery deleteNullUrlStatement;

  public final ShiftPositionsQuery shiftPositionsStatement;

  public final UpdateTabDetailsQuery updateTabDetailsStatement;

  /**
   * All statements and adapters are built here against the one database passed in. None of them is
   * created later or per call.
   */
  public TabDaoImpl(f0_2 database) {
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
   * The inherited addTab runs inside the c()/i() bracket. If it throws, m() is skipped, i() still
   * runs, and the exception propagates.
   */
  @Override
  public void addTab(final TabEntity tab) {
    this.database.c();
    try {
      super.addTab(tab);
      this.database.m();
    }
    finally {
      this.database.i();
    }
  }

  /**
   * Despite the name, this empties the whole tabs table. tab_selection rows are not touched by
   * this statement.
   */
  @Override
  public void commitTransaction() {
    final e_2 _stmt;
    this.database.b();
    _stmt = this.deleteAllStatement.a();
    this.database.c();
    try {
      _stmt.q();
      this.database.m();
    }
    finally {
      // i() runs first and the statement then goes back through c(). Both happen even when q()
      // throws, so the statement taken from a() is never kept.
      this.database.i();
      this.deleteAllStatement.c(_stmt);
    }
  }

  /**
   * Despite the name, this removes only tabs whose url is NULL. Every row with a non-null url
   * stays.
   */
  @Override
  public void beginTransaction() {
    final e_2 _stmt;
    this.database.b();
    _stmt = this.deleteNullUrlStatement.a();
    this.database.c();
    try {
      _stmt.q();
      this.database.m();
    }
    finally {
      this.database.i();
      this.deleteNullUrlStatement.c(_stmt);
    }
  }

  /**
   * Deletes the row matching tab.tabId, and the other fields of tab are ignored. A null tabId
   * binds NULL, which matches no row, so nothing is deleted.
   */
  @Override
  public void saveTab(final TabEntity tab) {
    this.database.b();
    this.database.c();
    try {
      this.deleteTabAdapter.e(tab);
      this.database.m();
    }
    finally {
      this.database.i();
    }
  }

  /**
   * The inherited openTab runs inside the same c()/m()/i() bracket as addTab.
   */
  @Override
  public void openTab(final TabEntity tab) {
    this.database.c();
    try {
      super.openTab(tab);
      this.database.m();
    }
    finally {
      this.database.i();
    }
  }

  /**
   * Both tab arguments go to the inherited removeTab inside one bracket, so a throw skips m() for
   * all of its steps.
   */
  @Override
  public void removeTab(final TabEntity tab, final TabEntity otherTab) {
    this.database.c();
    try {
      super.removeTab(tab, otherTab);
      this.database.m();
    }
    finally {
      this.database.i();
    }
  }

  /**
   * Deletes every tab with deletable = 1. Rows with deletable 0 or NULL stay, and tab_selection is
   * not touched.
   */
  @Override
  public void clearSelection() {
    final e_2 _stmt;
    this.database.b();
    _stmt = this.deleteDeletableStatement.a();
    this.database.c();
    try {
      _stmt.q();
      this.database.m();
    }
    finally {
      this.database.i();
      this.deleteDeletableStatement.c(_stmt);
    }
  }

  /**
   * Returns the non-deletable tab with the lowest position, which is the first tab in order, not
   * the last. Returns null when there is none. `is 0` excludes rows whose deletable is NULL, and
   * the row chosen among equal positions is unspecified.
   */
  @Override
  public TabEntity getLastTab() {
    final String _sql;
    final h0_2 _statement;
    final TabEntity _result;
    _sql = "select * from tabs where deletable is 0 order by position limit 1";
    _statement = h0_2.e(0, _sql);
    this.database.b();
    final Cursor _cursor;
    _cursor = this.database.l(_statement);
    try {
      final int _cursorIndexOfTabId;
      _cursorIndexOfTabId = b_2.a(_cursor, "tabId");
      final int _cursorIndexOfUrl;
      _cursorIndexOfUrl = b_2.a(_cursor, "url");
      final int _cursorIndexOfTitle;
      _cursorIndexOfTitle = b_2.a(_cursor, "title");
      final int _cursorIndexOfSkipHome;
      _cursorIndexOfSkipHome = b_2.a(_cursor, "skipHome");
      final int _cursorIndexOfViewed;
      _cursorIndexOfViewed = b_2.a(_cursor, "viewed");
      final int _cursorIndexOfPosition;
      _cursorIndexOfPosition = b_2.a(_cursor, "position");
      final int _cursorIndexOfTabPreviewFile;
      _cursorIndexOfTabPreviewFile = b_2.a(_cursor, "tabPreviewFile");
      final int _cursorIndexOfSourceTabId;
      _cursorIndexOfSourceTabId = b_2.a(_cursor, "sourceTabId");
      final int _cursorIndexOfDeletable;
      _cursorIndexOfDeletable = b_2.a(_cursor, "deletable");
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
        // Boolean columns map any nonzero integer to true.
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
        // No matching row gives null rather than an exception.
        _result = null;
      }
    }
    finally {
      // The cursor is closed and f() is called on the statement even when reading a column throws.
      _cursor.close();
      _statement.f();
    }
    return _result;
  }

  /**
   * Lists the deletable = 1 tabs in position order, which is the set clearSelection removes. Only
   * tabs is named in the table list, and that list must stay in step with the tables the SQL
   * reads.
   */
  @Override
  public o_2 getPrimaryStore() {
    final String _sql;
    final h0_2 _statement;
    final TabListSnapshotQuery tabListSnapshotQuery;
    _sql = "select * from tabs where deletable is 1 order by position";
    _statement = h0_2.e(0, _sql);
    tabListSnapshotQuery = new TabListSnapshotQuery(this, _statement);
    return a_2.l(this.database, new String[] {
        "tabs"
    }, tabListSnapshotQuery);
  }

  /**
   * Uses the same SQL as getStateStore and getAllTabs: non-deletable tabs by position.
   */
  @Override
  public o_2 getSecondaryStore() {
    final String _sql;
    final h0_2 _statement;
    final TabListQuery tabListQuery;
    _sql = "select * from tabs where deletable is 0 order by position";
    _statement = h0_2.e(0, _sql);
    tabListQuery = new TabListQuery(this, _statement);
    return a_2.l(this.database, new String[] {
        "tabs"
    }, tabListQuery);
  }

  /**
   * Shifts every tab at or after `from` up by one. Example: positions 0,1,2 with from = 1 become
   * 0,2,3, leaving 1 free. Positions are never compacted, so gaps left by removals remain.
   */
  @Override
  public void setPosition(final int from) {
    final e_2 _stmt;
    this.database.b();
    _stmt = this.shiftPositionsStatement.a();
    _stmt.H(1,from);
    this.database.c();
    try {
      _stmt.q();
      this.database.m();
    }
    finally {
      this.database.i();
      this.shiftPositionsStatement.c(_stmt);
    }
  }

  /**
   * INSERT OR REPLACE means a row that conflicts on a unique key is replaced in full instead of
   * failing. A duplicate therefore acts as an update.
   */
  @Override
  public void writeTab(final TabEntity tab) {
    this.database.b();
    this.database.c();
    try {
      this.insertTabAdapter.f(tab);
      this.database.m();
    }
    finally {
      this.database.i();
    }
  }

  /**
   * The shift must come before the write so that tab.position is free when the tab is stored.
   * Example: A0,B1,C2,X3 with X moved to 1 shifts to A0,B2,C3,X4, and replacing X's row then gives
   * A0,X1,B2,C3. setPosition and writeTab each open their own bracket nested inside this one.
   */
  @Override
  public void moveTab(final TabEntity tab) {
    this.database.c();
    try {
      // shift the tabs at and after the tab's position, then store the tab there
      setPosition(tab.position);
      writeTab(tab);
      this.database.m();
    }
    finally {
      this.database.i();
    }
  }

  /**
   * Writes a tab_selection row with INSERT OR REPLACE. A row that conflicts on a unique key is
   * overwritten rather than duplicated.
   */
  @Override
  public void notifyTabEvent(final TabSelectionEntity tabSelection) {
    this.database.b();
    this.database.c();
    try {
      this.insertSelectionAdapter.f(tabSelection);
      this.database.m();
    }
    finally {
      this.database.i();
    }
  }

  /**
   * Both tabs and tab_selection are listed because the join reads both. Because the join is inner,
   * a tab without a tab_selection row is never returned.
   */
  @Override
  public i0_2 getRecordStore() {
    final String _sql;
    final h0_2 _statement;
    final TabRowQuery tabRowQuery;
    _sql = "select * from tabs inner join tab_selection on tabs.tabId = tab_selection.tabId order by position limit 1";
    _statement = h0_2.e(0, _sql);
    tabRowQuery = new TabRowQuery(this, _statement);
    return this.database.e.b(new String[] {
        "tabs",
        "tab_selection"
    }, tabRowQuery);
  }

  /**
   * Uses the same SQL as getAllTabs, but the rows are delivered through TabListCallable.
   */
  @Override
  public i0_2 getStateStore() {
    final String _sql;
    final h0_2 _statement;
    final TabListCallable tabListCallable;
    _sql = "select * from tabs where deletable is 0 order by position";
    _statement = h0_2.e(0, _sql);
    tabListCallable = new TabListCallable(this, _statement);
    return this.database.e.b(new String[] {
        "tabs"
    }, tabListCallable);
  }

  @Override
  public void closeTabById(final TabEntity tab) {
    this.database.c();
    try {
      super.closeTabById(tab);
      this.database.m();
    }
    finally {
      this.database.i();
    }
  }

  @Override
  public void closeCurrentTab() {
    this.database.c();
    try {
      super.closeCurrentTab();
      this.database.m();
    }
    finally {
      this.database.i();
    }
  }

  /**
   * Matches url with SQL LIKE, so % and _ in the argument act as wildcards and ASCII letters
   * compare case-insensitively. A null url binds NULL and matches nothing. A new
   * CancellationSignal is made for each call.
   */
  @Override
  public Object readSerialized(final String url, final _e_ continuation) {
    final String _sql;
    final h0_2 _statement;
    final CancellationSignal _cancellationSignal;
    final TabIdByUrlQuery tabIdByUrlQuery;
    _sql = "select tabId from tabs where url LIKE ?";
    _statement = h0_2.e(1, _sql);
    if (url == null) {
      _statement.d0(1);
    }
    else {
      _statement.o(1, url);
    }
    _cancellationSignal = new CancellationSignal();
    tabIdByUrlQuery = new TabIdByUrlQuery(this, _statement);
    return a_2.n(this.database, _cancellationSignal, tabIdByUrlQuery, continuation);
  }

  /**
   * Returns the lowest-position tab that has a tab_selection row, or null when none does. "tabId"
   * exists in both joined tables, and the TabEntity is built from the first index looked up.
   */
  @Override
  public TabEntity getCurrentTab() {
    final String _sql;
    final h0_2 _statement;
    final TabEntity _result;
    _sql = "select * from tabs inner join tab_selection on tabs.tabId = tab_selection.tabId order by position limit 1";
    _statement = h0_2.e(0, _sql);
    this.database.b();
    final Cursor _cursor;
    _cursor = this.database.l(_statement);
    try {
      final int _cursorIndexOfTabId;
      _cursorIndexOfTabId = b_2.a(_cursor, "tabId");
      final int _cursorIndexOfUrl;
      _cursorIndexOfUrl = b_2.a(_cursor, "url");
      final int _cursorIndexOfTitle;
      _cursorIndexOfTitle = b_2.a(_cursor, "title");
      final int _cursorIndexOfSkipHome;
      _cursorIndexOfSkipHome = b_2.a(_cursor, "skipHome");
      final int _cursorIndexOfViewed;
      _cursorIndexOfViewed = b_2.a(_cursor, "viewed");
      final int _cursorIndexOfPosition;
      _cursorIndexOfPosition = b_2.a(_cursor, "position");
      final int _cursorIndexOfTabPreviewFile;
      _cursorIndexOfTabPreviewFile = b_2.a(_cursor, "tabPreviewFile");
      final int _cursorIndexOfSourceTabId;
      _cursorIndexOfSourceTabId = b_2.a(_cursor, "sourceTabId");
      final int _cursorIndexOfDeletable;
      _cursorIndexOfDeletable = b_2.a(_cursor, "deletable");
      final int _cursorIndexOfTabId_1;
      _cursorIndexOfTabId_1 = b_2.a(_cursor, "tabId");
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
      _statement.f();
    }
    return _result;
  }

  /**
   * Despite the name, this looks up by exact tabId and not by url. A null id binds NULL, matches
   * no row, and returns null.
   */
  @Override
  public TabEntity findTabByUrl(final String id) {
    final String _sql;
    final h0_2 _statement;
    final TabEntity _result;
    _sql = "select * from tabs where tabId = ?";
    _statement = h0_2.e(1, _sql);
    if (id == null) {
      _statement.d0(1);
    }
    else {
      _statement.o(1, id);
    }
    this.database.b();
    final Cursor _cursor;
    _cursor = this.database.l(_statement);
    try {
      final int _cursorIndexOfTabId;
      _cursorIndexOfTabId = b_2.a(_cursor, "tabId");
      final int _cursorIndexOfUrl;
      _cursorIndexOfUrl = b_2.a(_cursor, "url");
      final int _cursorIndexOfTitle;
      _cursorIndexOfTitle = b_2.a(_cursor, "title");
      final int _cursorIndexOfSkipHome;
      _cursorIndexOfSkipHome = b_2.a(_cursor, "skipHome");
      final int _cursorIndexOfViewed;
      _cursorIndexOfViewed = b_2.a(_cursor, "viewed");
      final int _cursorIndexOfPosition;
      _cursorIndexOfPosition = b_2.a(_cursor, "position");
      final int _cursorIndexOfTabPreviewFile;
      _cursorIndexOfTabPreviewFile = b_2.a(_cursor, "tabPreviewFile");
      final int _cursorIndexOfSourceTabId;
      _cursorIndexOfSourceTabId = b_2.a(_cursor, "sourceTabId");
      final int _cursorIndexOfDeletable;
      _cursorIndexOfDeletable = b_2.a(_cursor, "deletable");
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
      _statement.f();
    }
    return _result;
  }

  /**
   * Never returns null, since no rows gives an empty list. The list's initial capacity is the
   * cursor's row count.
   */
  @Override
  public ArrayList getAllTabs() {
    final String _sql;
    final h0_2 _statement;
    final ArrayList _result;
    _sql = "select * from tabs where deletable is 0 order by position";
    _statement = h0_2.e(0, _sql);
    this.database.b();
    final Cursor _cursor;
    _cursor = this.database.l(_statement);
    try {
      final int _cursorIndexOfTabId;
      _cursorIndexOfTabId = b_2.a(_cursor, "tabId");
      final int _cursorIndexOfUrl;
      _cursorIndexOfUrl = b_2.a(_cursor, "url");
      final int _cursorIndexOfTitle;
      _cursorIndexOfTitle = b_2.a(_cursor, "title");
      final int _cursorIndexOfSkipHome;
      _cursorIndexOfSkipHome = b_2.a(_cursor, "skipHome");
      final int _cursorIndexOfViewed;
      _cursorIndexOfViewed = b_2.a(_cursor, "viewed");
      final int _cursorIndexOfPosition;
      _cursorIndexOfPosition = b_2.a(_cursor, "position");
      final int _cursorIndexOfTabPreviewFile;
      _cursorIndexOfTabPreviewFile = b_2.a(_cursor, "tabPreviewFile");
      final int _cursorIndexOfSourceTabId;
      _cursorIndexOfSourceTabId = b_2.a(_cursor, "sourceTabId");
      final int _cursorIndexOfDeletable;
      _cursorIndexOfDeletable = b_2.a(_cursor, "deletable");
      // getCount() sizes the list before moveToNext() starts from before the first row.
      _result = new ArrayList(_cursor.getCount());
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
      _statement.f();
    }
    return _result;
  }

  /**
   * The inherited setTabVisibility runs inside the same c()/m()/i() bracket.
   */
  @Override
  public void setTabVisibility(final TabEntity tab) {
    this.database.c();
    try {
      super.setTabVisibility(tab);
      this.database.m();
    }
    finally {
      this.database.i();
    }
  }

  /**
   * UPDATE OR ABORT matched by tabId. When no row has that tabId nothing changes, and a constraint
   * violation aborts the statement.
   */
  @Override
  public void replaceTab(final TabEntity tab) {
    this.database.b();
    this.database.c();
    try {
      this.updateTabAdapter.e(tab);
      this.database.m();
    }
    finally {
      this.database.i();
    }
  }

  /**
   * Only url, title and viewed can change, and only on a row whose tabId matches. The remaining
   * columns keep their stored values.
   */
  @Override
  public void updateTabFields(final String title, final String url, final String tabId) {
    final e_2 _stmt;
    this.database.b();
    _stmt = this.updateTabDetailsStatement.a();
    if (url == null) {
      _stmt.d0(1);
    }
    else {
      _stmt.o(1,url);
    }
    if (tabId == null) {
      _stmt.d0(2);
    }
    else {
      _stmt.o(2,tabId);
    }
    // viewed is always set to 1
    _stmt.H(3,1);
    _stmt.o(4,title);
    this.database.c();
    try {
      _stmt.q();
      this.database.m();
    }
    finally {
      this.database.i();
      this.updateTabDetailsStatement.c(_stmt);
    }
  }
}
