package app.tabs;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import tabs.TabEntity;

public final class TabRowQuery implements Callable {
    public final TabDaoImpl database;
    public final RoomSQLiteQuery query;

    public TabRowQuery(TabDaoImpl tabDaoImpl, RoomSQLiteQuery iQueryCallback) {
        this.database = tabDaoImpl;
        this.query = iQueryCallback;
    }

    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    public final Object call() throws Exception {
        // The finally block closes this cursor on every path, including when no row is found.
        Cursor queryResults = database.database.query(query);
        try {
            int tabId = CursorUtil.getColumnIndex(queryResults, "tabId");
            int url = CursorUtil.getColumnIndex(queryResults, "url");
            int title = CursorUtil.getColumnIndex(queryResults, "title");
            int skipHome = CursorUtil.getColumnIndex(queryResults, "skipHome");
            int viewed = CursorUtil.getColumnIndex(queryResults, "viewed");
            int position = CursorUtil.getColumnIndex(queryResults, "position");
            int previewFile = CursorUtil.getColumnIndex(queryResults, "tabPreviewFile");
            int sourceTabId = CursorUtil.getColumnIndex(queryResults, "sourceTabId");
            int deletable = CursorUtil.getColumnIndex(queryResults, "deletable");
            int repeatedTabId = CursorUtil.getColumnIndex(queryResults, "tabId");

            // Stays null when the query returns no rows, so callers must handle a null result.
            TabEntity result = null;
            // Only the first row is mapped; any further rows the query returns are ignored.
            if (queryResults.moveToFirst()) {
                String tabIdValue = queryResults.isNull(tabId) ? null : queryResults.getString(tabId);
                String urlValue = queryResults.isNull(url) ? null : queryResults.getString(url);
                String titleValue = queryResults.isNull(title) ? null : queryResults.getString(title);
                // Stored integers become booleans by a non-zero test: 0 is false, 1 or any other
                // value is true.
                int skipValue = queryResults.getInt(skipHome);
                boolean skipBoolean = skipValue != 0;
                int viewedValue = queryResults.getInt(viewed);
                boolean viewedBoolean = viewedValue != 0;
                int positionValue = queryResults.getInt(position);
                String previewFileValue = queryResults.isNull(previewFile) ? null : queryResults.getString(previewFile);
                String sourceTabIdValue = queryResults.isNull(sourceTabId) ? null : queryResults.getString(sourceTabId);
                int deletableValue = queryResults.getInt(deletable);
                boolean deletableBoolean = deletableValue != 0;

                // Text columns were null-checked above, so a SQL NULL becomes a Java null field in
                // this entity.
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
                // the repeated tabId column is read, but its value is not used
                if (!queryResults.isNull(repeatedTabId)) {
                    queryResults.getString(repeatedTabId);
                }
                result = tab;
            }
            return result;
        } finally {
            queryResults.close();
        }
    }
}
