/*
 * Backs the history screen. On creation it reads all history from the DAO as LiveData, watches it
 * with a forever observer, and starts the view state as an empty, all-false ViewState. Edits
 * arriving through HistoryEditDialog.Listener.insert, and deletions, run on RxJava's IO scheduler.
 * onCleared removes the observer so the LiveData stops holding this view model. One-off UI
 * requests travel on events as HistoryEvent values.
 */
package history;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.dispatch.Dispatchers;
import app.livedata.SingleLiveEvent;

import favicon.FaviconManager;

import historydb.History;
import historydb.HistoryDao;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import observers.IndexedObserver;

public final class HistoryViewModel extends ViewModel implements HistoryEditDialog.Listener {
    public final HistoryDao dao;
    public final FaviconManager faviconManager;
    public final Dispatchers dispatcherProvider;
    /**
     * Set to the empty state in the constructor, so observers see a value from the start.
     */
    public final MutableLiveData<HistoryViewModel.ViewState> viewState;
    public final SingleLiveEvent<HistoryViewModel.HistoryEvent> events;
    /**
     * Comes from dao.getAll() and is observed by historyObserver from construction until
     * onCleared.
     */
    public final LiveData<List<History>> histories;
    public final IndexedObserver historyObserver;

    @Override
    public final void insert(String title, String url, long timestamp) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(url, "url");
        // Edits go through dao.update inside InsertHistoryTask. The task is handed to the IO scheduler
        // and is not run here.
        Schedulers.io().scheduleDirect(
                new InsertHistoryTask(this, timestamp, title, url));
    }

    /** Removes the entry from the history, on a background thread. */
    public final void delete(History history) {
        // The delete runs on an IO thread; this method returns before it finishes.
        Schedulers.io().scheduleDirect(() -> dao.delete(history));
    }

    @Override
    public final void onCleared() {
        // observeForever has no lifecycle owner, so the observer stays registered, and this view
        // model stays referenced, until it is removed here.
        histories.removeObserver(historyObserver);
    }

    /**
     * Events for the screen to handle once; ShowItem, EditItem and DeleteItem each carry the
     * History entry they apply to.
     */
    public static abstract class HistoryEvent {

        public static final class ShowItem
                extends HistoryEvent {
            public final History item;

            public ShowItem(History history) {
                super();
                this.item = history;
            }
        }

        public static final class EditItem
                extends HistoryEvent {
            public final History item;

            public EditItem(History history) {
                super();
                this.item = history;
            }
        }

        public static final class DeleteItem
                extends HistoryEvent {
            public final History item;

            public DeleteItem(History history) {
                super();
                this.item = history;
            }
        }
    }

    /**
     * Immutable snapshot of the screen: whether to show history, whether search is on, and the
     * list; equality compares all three fields.
     */
    public static final class ViewState {
        public final boolean showHistory;
        public final boolean enableSearch;
        public final List<History> histories;

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof ViewState)) {
                return false;
            }
            ViewState viewState = (ViewState) object;
            if (showHistory != viewState.showHistory)
                return false;
            if (enableSearch != viewState.enableSearch)
                return false;
            if (!Intrinsics.areEqual(histories, viewState.histories))
                return false;
            return true;
        }

        @Override
        public final String toString() {
            return new StringBuilder("ViewState(showHistory=")
                    .append(showHistory)
                    .append(", enableSearch=")
                    .append(enableSearch)
                    .append(", histories=")
                    .append(histories)
                    .append(')')
                    .toString();
        }

        @Override
        public final int hashCode() {
            int showHistoryHash = showHistory ? 1 : 0;
            // With showHistory true and enableSearch false this gives (1*31+0)*31 = 961; adding an
            // empty list's hash of 1 yields 962.
            int result = (showHistoryHash * 31 + (enableSearch ? 1 : 0)) * 31;
            List<History> list = histories;
            return list.hashCode() + result;
        }

        /**
         * Builds the default state, both flags false and an empty list, whatever value is passed.
         */
        public ViewState(int defaults) {
            this(false, false, EmptyList.INSTANCE);
        }

        public ViewState() {
            this(0);
        }

        public ViewState(boolean showHistory, boolean enableSearch, List<History> list) {
            super();
            // A null list is rejected here, so hashCode can call histories.hashCode() without a
            // check.
            Intrinsics.checkNotNullParameter(list, "histories");
            this.showHistory = showHistory;
            this.enableSearch = enableSearch;
            histories = list;
        }

    }

    public HistoryViewModel(HistoryDao dao, FaviconManager faviconManager, Dispatchers dispatcherProvider) {
        super();
        this.dao = dao;
        this.faviconManager = faviconManager;
        this.dispatcherProvider = dispatcherProvider;
        this.viewState = new MutableLiveData<ViewState>();
        this.events = new SingleLiveEvent<HistoryEvent>();
        this.histories = this.dao.getAll();
        this.historyObserver = new IndexedObserver(this, 4);
        this.viewState.setValue(new ViewState(0));
        // The initial state is set before observing starts, so viewState already holds a value if
        // the observer fires at once.
        histories.observeForever(historyObserver);
    }
}
