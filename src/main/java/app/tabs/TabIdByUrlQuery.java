package app.tabs;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

/**
 * Reads the tabId of the first row, or null when no row matches. The query is released when the
 * call ends, since a suspend query runs only once.
 */
public final class TabIdByUrlQuery implements Callable<String> {
    public final TabDaoImpl database;
    public final RoomSQLiteQuery query;

    public TabIdByUrlQuery(TabDaoImpl tabDaoImpl, RoomSQLiteQuery iQueryCallback) {
        this.database = tabDaoImpl;
        this.query = iQueryCallback;
    }

    @Override
    public final String call() throws Exception {
        Cursor queryResults = database.database.query(query);
        try {
            String result = null;
            if (queryResults.moveToFirst()) {
                result = queryResults.isNull(0) ? null : queryResults.getString(0);
            }
            return result;
        } finally {
            queryResults.close();
            query.release();
        }
    }
}
