/*
 * Builds PagesViewModel instances for the view model framework from three injected providers.
 * create() resolves the providers only when the requested class can accept a PagesViewModel, so
 * each such call builds a new view model from dependencies obtained at that moment. Any other
 * class yields null. The constructor and create() both null-check and fail fast, naming the
 * parameter or expression.
 */
package app.pages;

import androidx.lifecycle.ViewModel;
import app.dispatch.Dispatchers;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import stage.UserStage;
import viewmodel.ViewModelProviderFactory;

public final class PagesViewModelFactory implements ViewModelProviderFactory {
    public final Provider<UserStage> userStageProvider;
    public final Provider<PageLayoutManager> layoutManagerProvider;
    public final Provider<Dispatchers> dispatchersProvider;

    public PagesViewModelFactory(
        Provider<UserStage> userStageProvider,
        Provider<PageLayoutManager> layoutManagerProvider,
        Provider<Dispatchers> dispatchersProvider
    ) {
        Intrinsics.checkNotNullParameter(userStageProvider, "userStageStore");
        Intrinsics.checkNotNullParameter(layoutManagerProvider, "pageLayoutManager");
        Intrinsics.checkNotNullParameter(dispatchersProvider, "dispatchers");

        this.userStageProvider = userStageProvider;
        this.layoutManagerProvider = layoutManagerProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        PagesViewModel viewModel;
        // True when modelClass is PagesViewModel or a supertype of it: ViewModel.class passes,
        // while an unrelated ViewModel subclass does not.
        if (modelClass.isAssignableFrom(PagesViewModel.class)) {
            UserStage userStage = (UserStage) userStageProvider.get();
            Intrinsics.checkNotNullExpressionValue(userStage, "userStageStore.get()");

            PageLayoutManager layoutManager = (PageLayoutManager) layoutManagerProvider.get();
            Intrinsics.checkNotNullExpressionValue(layoutManager, "pageLayoutManager.get()");

            Dispatchers dispatchers = dispatchersProvider.get();
            Intrinsics.checkNotNullExpressionValue(dispatchers, "dispatchers.get()");

            viewModel = new PagesViewModel(userStage, layoutManager, dispatchers);

        } else {
            // An unmatched class is not an error here; the null is handed back to the caller.
            viewModel = null;
        }
        // The unchecked cast holds because the check above ensured T can accept a PagesViewModel.
        return (T) viewModel;
    }
}
