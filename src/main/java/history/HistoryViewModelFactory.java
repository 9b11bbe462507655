/*
 * Creates HistoryViewModel instances for a view model provider, taking the DAO, favicon manager
 * and dispatchers from three provider objects each time create is called.
 */
package history;

import androidx.lifecycle.ViewModel;

import app.dispatch.Dispatchers;

import favicon.FaviconManager;

import historydb.HistoryDao;

import kotlin.jvm.internal.Intrinsics;

import viewmodel.ViewModelProviderFactory;

public final class HistoryViewModelFactory implements ViewModelProviderFactory {
    public final je.a_2<HistoryDao> daoProvider;
    public final je.a_2<FaviconManager> faviconManagerProvider;
    public final je.a_2<Dispatchers> dispatcherProvider;

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        ViewModel viewModel = null;
        // Any class that HistoryViewModel can be assigned to, such as HistoryViewModel itself or
        // ViewModel, gets a new HistoryViewModel; for any other class viewModel stays null and
        // null is returned.
        if (modelClass.isAssignableFrom(HistoryViewModel.class)) {
            Object object = daoProvider.get();
            // Each get() result is checked for null before the cast, so a provider that yields
            // null fails here instead of inside the view model.
            Intrinsics.checkNotNullExpressionValue(object, "dao.get()");
            HistoryDao historyDao = (HistoryDao) object;
            object = faviconManagerProvider.get();
            Intrinsics.checkNotNullExpressionValue(object, "faviconManager.get()");
            FaviconManager faviconManager = (FaviconManager) object;
            object = dispatcherProvider.get();
            Intrinsics.checkNotNullExpressionValue(object, "dispatcherProvider.get()");
            Dispatchers dispatchers = (Dispatchers) object;
            viewModel = new HistoryViewModel(historyDao, faviconManager, dispatchers);
        }
        return (T) viewModel;
    }

    public HistoryViewModelFactory(
            je.a_2<HistoryDao> daoProvider,
            je.a_2<FaviconManager> faviconManagerProvider,
            je.a_2<Dispatchers> dispatcherProvider) {
        super();
        // The providers themselves must be non-null; their values are read only when create runs.
        Intrinsics.checkNotNullParameter(daoProvider, "dao");
        Intrinsics.checkNotNullParameter(faviconManagerProvider, "faviconManager");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        this.daoProvider = daoProvider;
        this.faviconManagerProvider = faviconManagerProvider;
        this.dispatcherProvider = dispatcherProvider;
    }
}
