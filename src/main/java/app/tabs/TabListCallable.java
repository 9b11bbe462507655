/*
 * Runs a Room query and maps every cursor row to a TabEntity, returning them as an ArrayList in
 * cursor order. The query is supplied by the caller and kept until this object is
 * garbage-collected. At that point finalize hands it back to Room, so call() can run the same
 * query any number of times before then. Each call opens its own cursor through the DAO's database
 * field and closes it before returning.
 */
package app.tabs;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import tabs.TabEntity;

public final class TabListCallable implements Callable {
    public final RoomSQLiteQuery query;
    public final TabDaoImpl database;

    public TabListCallable(TabDaoImpl tabDaoImpl, RoomSQLiteQuery iQueryCallback) {
        this.database = tabDaoImpl;
        this.query = iQueryCallback;
    }

    @Override
    public final void finalize() {
        // Releasing here rather than at the end of call() keeps the query usable for repeated
        // calls for as long as this callable is reachable.
        this.query.release();
    }

    @Override
    public final Object call() throws Exception {
        // The finally block closes this cursor whether mapping completes or a getter throws.
        Cursor queryResults = database.database.query(query);
        try {
            // Columns are found by name, so the SELECT's column order does not matter; the nine
            // indices are resolved once and reused for every row.
            int tabId = CursorUtil.getColumnIndex(queryResults, "tabId");
            int url = CursorUtil.getColumnIndex(queryResults, "url");
            int title = CursorUtil.getColumnIndex(queryResults, "title");
            int skipHome = CursorUtil.getColumnIndex(queryResults, "skipHome");
            int viewed = CursorUtil.getColumnIndex(queryResults, "viewed");
            int position = CursorUtil.getColumnIndex(queryResults, "position");
            int tabPreviewFile = CursorUtil.getColumnIndex(queryResults, "tabPreviewFile");
            int tabSourceId = CursorUtil.getColumnIndex(queryResults, "sourceTabId");
            int tabDeletable = CursorUtil.getColumnIndex(queryResults, "deletable");

            // Presized to the row count so the list never grows while filling; a query with no
            // rows yields an empty list, not null.
            ArrayList<TabEntity> result = new ArrayList<>(queryResults.getCount());
            while (queryResults.moveToNext()) {
                String tabIdValue = queryResults.isNull(tabId) ? null : queryResults.getString(tabId);
                String uri = queryResults.isNull(url) ? null : queryResults.getString(url);
                String tabTitle = queryResults.isNull(title) ? null : queryResults.getString(title);
                // Flags are stored as integers: any non-zero value, such as 1 or 2, maps to true,
                // and only 0 maps to false.
                int skip = queryResults.getInt(skipHome);
                boolean skipPage = skip != 0;
                int isViewed = queryResults.getInt(viewed);
                boolean viewedNum = isViewed != 0;
                int tabPosition = queryResults.getInt(position);
                String previewFile = queryResults.isNull(tabPreviewFile) ? null : queryResults.getString(tabPreviewFile);
                String sourceTabIdValue = queryResults.isNull(tabSourceId) ? null : queryResults.getString(tabSourceId);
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
            return result;
        } finally {
            queryResults.close();
        }
    }
}
