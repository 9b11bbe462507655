/*
 * Filters the history list each time the search text changes and pushes the matching entries to
 * the history adapter.
 */
package history;

import androidx.appcompat.widget.SearchView;

import kotlin.text.StringsKt;

import com.galtevex.app.history.ui.HistoryActivity;

import historydb.History;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HistorySearchListener implements SearchView.OnQueryTextListener {
    public final List<History> histories;
    public final HistoryActivity.HistoryAdapter adapter;

    @Override
    public final boolean onQueryTextChange(String newText) {
        Intrinsics.checkNotNullParameter(newText, "newText");
        // With no history list the adapter is left as it was, but the change is still reported as
        // handled by returning true.
        if (histories != null) {
            HistoryActivity.HistoryAdapter historyAdapter = adapter;
            // For example, the query "Wiki" becomes "wiki", which matches the title "Wikipedia"
            // once that title is lowercased to "wikipedia".
            String query = newText.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(query, "this as java.lang.String).toLowerCase()");
            ArrayList list = new ArrayList<>();
            for (Object element : histories) {
                History history = (History) element;
                String title = history.title;
                String lowerTitle = null;
                if (title != null) {
                    lowerTitle = title.toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(lowerTitle, "this as java.lang.String).toLowerCase()");
                }
                // Keep entries whose title or url contains the query.
                if ((lowerTitle != null && StringsKt.contains(lowerTitle, query, false)) || StringsKt.contains(history.url, query, false)) {
                    list.add(element);
                }
            }
            historyAdapter.getClass();
            // The filtered list replaces the adapter's items wholesale; an empty query keeps every
            // entry, since every string contains "".
            historyAdapter.items = list;
            historyAdapter.notifyDataSetChanged();
            adapter.notifyDataSetChanged();
        }
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to SearchView's default action.
        return false;
    }

    public HistorySearchListener(List<History> histories, HistoryActivity.HistoryAdapter adapter) {
        this.histories = histories;
        this.adapter = adapter;
    }
}
