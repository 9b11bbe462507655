/*
 * Writes an edited history entry: run builds a History from the stored title, url and timestamp
 * and passes it to the view model's dao.update, on whichever thread executes it.
 */
package history;

import historydb.History;

import kotlin.jvm.internal.Intrinsics;

public final class InsertHistoryTask implements Runnable {
    public final HistoryViewModel owner;
    public final long timestamp;
    public final String title;
    public final String url;

    @Override
    public final void run() {
        HistoryViewModel historyViewModel = owner;
        // The fields are copied into locals and checked for null, so a null title or url fails
        // before the DAO call.
        long timestamp = InsertHistoryTask.this.timestamp;
        String title = InsertHistoryTask.this.title;
        String url = InsertHistoryTask.this.url;
        Intrinsics.checkNotNullParameter(historyViewModel, "this$0");
        Intrinsics.checkNotNullParameter(title, "$title");
        Intrinsics.checkNotNullParameter(url, "$url");
        historyViewModel.dao.update(new History(title, url, timestamp));
    }

    public InsertHistoryTask(HistoryViewModel owner, long timestamp, String title, String url) {
        this.owner = owner;
        this.timestamp = timestamp;
        this.title = title;
        this.url = url;
    }
}
