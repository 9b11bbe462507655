/*
 * Turns the rows of a Room query into a list of TabEntity objects, one per row, in the order the
 * cursor yields them. The callable holds one DAO and one query for its whole life. Because the
 * query is released only in finalize, it can be executed again on every call() until the object is
 * collected. Cursors are opened and closed within a single call, never shared between calls.
 */
package app.tabs;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import tabs.TabEntity;

public final class TabListSnapshotQuery implements Callable {
    public final TabDaoImpl database;
    public final RoomSQLiteQuery query;

    public TabListSnapshotQuery(TabDaoImpl tabDaoImpl, RoomSQLiteQuery iQueryCallback) {
        this.database = tabDaoImpl;
        this.query = iQueryCallback;
    }

    @Override
    public final void finalize() {
        // Hands the query back to Room once this callable is unreachable; calling call()
        // afterwards is not expected.
        this.query.release();
    }

    @Override
    public final Object call() throws Exception {
        // The surrounding try/finally guarantees this cursor is closed even when a row fails to
        // map.
        Cursor queryResults = database.database.query(query);
        try {
            int tabId = CursorUtil.getColumnIndex(queryResults, "tabId");
            int url = CursorUtil.getColumnIndex(queryResults, "url");
            int title = CursorUtil.getColumnIndex(queryResults, "title");
            int skipHome = CursorUtil.getColumnIndex(queryResults, "skipHome");
            int viewed = CursorUtil.getColumnIndex(queryResults, "viewed");
            int position = CursorUtil.getColumnIndex(queryResults, "position");
            int tabPreviewFile = CursorUtil.getColumnIndex(queryResults, "tabPreviewFile");
            int tabSourceId = CursorUtil.getColumnIndex(queryResults, "sourceTabId");
            // All nine columns are resolved by name up front, so each row only does index-based
            // reads.
            int tabDeletable = CursorUtil.getColumnIndex(queryResults, "deletable");

            // Sized from getCount() to avoid regrowth; an empty result gives an empty list rather
            // than null.
            ArrayList<TabEntity> result = new ArrayList<>(queryResults.getCount());
            while (queryResults.moveToNext()) {
                String tabIdValue = queryResults.isNull(tabId) ? null : queryResults.getString(tabId);
                String uri = queryResults.isNull(url) ? null : queryResults.getString(url);
                String tabTitle = queryResults.isNull(title) ? null : queryResults.getString(title);
                int skip = queryResults.getInt(skipHome);
                boolean skipPage = skip != 0;
                int isViewed = queryResults.getInt(viewed);
                boolean viewedNum = isViewed != 0;
                int tabPosition = queryResults.getInt(position);
                String previewFile = queryResults.isNull(tabPreviewFile) ? null : queryResults.getString(tabPreviewFile);
                String sourceTabIdValue = queryResults.isNull(tabSourceId) ? null : queryResults.getString(tabSourceId);
                // Same zero test as the other flags: 0 means false, any other stored integer means
                // true.
                int deletable = queryResults.getInt(tabDeletable);
                boolean deletablePage = deletable != 0;

                TabEntity tab = new TabEntity(
                    tabIdValue,
                    uri,
                    tabTitle,
                    skipPage,
                    viewedNum,
                    tabPosition,
                    previewFile,
                    sourceTabIdValue,
                    deletablePage
                );

                result.add(tab);
            }
            // Rows appear in the list in exactly the order the query returned them; nothing here
            // sorts or filters.
            return result;
        } finally {
            queryResults.close();
        }
    }
}
