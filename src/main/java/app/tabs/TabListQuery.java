/*
 * Executes a Room query and converts each row of the result into a TabEntity, collecting all of
 * them into an ArrayList that keeps the cursor's row order. The DAO and query are fixed at
 * construction. The query is returned to Room only when this callable is finalized, so repeated
 * call() invocations reuse it. Every call owns its cursor for the duration of the mapping and
 * closes it on exit.
 */
package app.tabs;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import tabs.TabEntity;

public final class TabListQuery implements Callable {
    public final TabDaoImpl database;
    public final RoomSQLiteQuery query;

    public TabListQuery(TabDaoImpl tabDaoImpl, RoomSQLiteQuery iQueryCallback) {
        this.database = tabDaoImpl;
        this.query = iQueryCallback;
    }

    @Override
    public final void finalize() {
        // Runs at garbage collection, not after each call(), so the query outlives any single
        // execution.
        this.query.release();
    }

    @Override
    public final Object call() throws Exception {
        // Opened through the DAO's database field; the finally block below is the single place it
        // is closed, covering both normal return and exceptions.
        Cursor queryResults = database.database.query(query);
        try {
            // Name-based lookup makes the mapping independent of the column order in the SQL; each
            // index is computed once before the row loop.
            int tabId = CursorUtil.getColumnIndex(queryResults, "tabId");
            int url = CursorUtil.getColumnIndex(queryResults, "url");
            int title = CursorUtil.getColumnIndex(queryResults, "title");
            int skipHome = CursorUtil.getColumnIndex(queryResults, "skipHome");
            int viewed = CursorUtil.getColumnIndex(queryResults, "viewed");
            int position = CursorUtil.getColumnIndex(queryResults, "position");
            int previewFile = CursorUtil.getColumnIndex(queryResults, "tabPreviewFile");
            int sourceTabId = CursorUtil.getColumnIndex(queryResults, "sourceTabId");
            int deletable = CursorUtil.getColumnIndex(queryResults, "deletable");

            // Initial capacity matches the cursor's row count; zero rows returns an empty list.
            ArrayList<TabEntity> result = new ArrayList<>(queryResults.getCount());
            while (queryResults.moveToNext()) {
                String tabIdValue = queryResults.isNull(tabId) ? null : queryResults.getString(tabId);
                String urlValue = queryResults.isNull(url) ? null : queryResults.getString(url);
                String titleValue = queryResults.isNull(title) ? null : queryResults.getString(title);
                // Integer columns become booleans by comparing with zero, so 0 is false and 1, or
                // any other non-zero value, is true.
                int skipValue = queryResults.getInt(skipHome);
                boolean skipBoolean = skipValue != 0;
                int viewedValue = queryResults.getInt(viewed);
                boolean viewedBoolean = viewedValue != 0;
                int positionValue = queryResults.getInt(position);
                String previewFileValue = queryResults.isNull(previewFile) ? null : queryResults.getString(previewFile);
                String sourceTabIdValue = queryResults.isNull(sourceTabId) ? null : queryResults.getString(sourceTabId);
                int deletableValue = queryResults.getInt(deletable);
                // Text columns are null-checked first, so a SQL NULL url, title, preview file or
                // source id becomes a Java null in the entity.
                boolean deletableBoolean = deletableValue != 0;

                TabEntity tab = new TabEntity(
                    tabIdValue,
                    urlValue,
                    titleValue,
                    skipBoolean,
                    viewedBoolean,
                    positionValue,
                    previewFileValue,
                    sourceTabIdValue,
                    deletableBoolean
                );

                result.add(tab);
            }
            return result;
        } finally {
            queryResults.close();
        }
    }
}
