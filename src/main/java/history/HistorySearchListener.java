package history;

import androidx.appcompat.widget.SearchView;

import cf.m_2;

import com.galtevex.app.history.ui.HistoryActivity;

import historydb.History;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Narrows the shown history to entries whose title or url contains the typed text. When histories
 * is null, typing changes nothing.
 */
public final class HistorySearchListener implements SearchView.l_2 {
    public final List<History> histories;
    public final HistoryActivity.HistoryAdapter adapter;

    @Override
    public final void a(String newText) {
        Intrinsics.f(newText, "newText");
        if (histories != null) {
            HistoryActivity.HistoryAdapter historyAdapter = adapter;
            // The query and the titles are lowercased with the default locale. Urls are compared
            // as stored.
            String query = newText.toLowerCase();
            Intrinsics.e(query, "this as java.lang.String).toLowerCase()");
            ArrayList list = new ArrayList<>();
            for (Object element : histories) {
                History history = (History) element;
                String title = history.title;
                // An entry with a null title can still match on its url.
                String lowerTitle = null;
                if (title != null) {
                    lowerTitle = title.toLowerCase();
                    Intrinsics.e(lowerTitle, "this as java.lang.String).toLowerCase()");
                }
                // Keep entries whose title or url contains the query.
                if ((lowerTitle != null && m_2.d0(lowerTitle, query, false)) || m_2.d0(history.url, query, false)) {
                    list.add(element);
                }
            }
            historyAdapter.getClass();
            // The adapter gets a new filtered list, and histories itself stays whole. Each new
            // query therefore filters the full history, not the last result.
            historyAdapter.items = list;
            historyAdapter.notifyDataSetChanged();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void b() {

    }

    public HistorySearchListener(List<History> histories, HistoryActivity.HistoryAdapter adapter) {
        this.histories = histories;
        this.adapter = adapter;
    }
}
