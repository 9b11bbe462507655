/*
 * Builds StageViewModel instances for ViewModel lookups. Each create call pulls a fresh UserStage
 * and AppReferrerStateListener from their providers.
 */
package app.proxy2;

import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import referrer.AppReferrerStateListener;
import stage.UserStage;
import viewmodel.ViewModelProviderFactory;

public final class StageViewModelFactory implements ViewModelProviderFactory {

    public final Provider<UserStage> userStageProvider;
    public final Provider<AppReferrerStateListener> referrerStateProvider;

    public StageViewModelFactory(Provider<UserStage> userStageStore, Provider<AppReferrerStateListener> appInstallationReferrerStateListener) {
        Intrinsics.checkNotNullParameter(userStageStore, "userStageStore");
        Intrinsics.checkNotNullParameter(appInstallationReferrerStateListener, "appInstallationReferrerStateListener");
        this.userStageProvider = userStageStore;
        this.referrerStateProvider = appInstallationReferrerStateListener;
    }

    /**
     * A request is served when StageViewModel can be assigned to the requested class. Asking for
     * StageViewModel or for ViewModel therefore yields a new StageViewModel, while any unrelated
     * class leaves viewModel null.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        StageViewModel viewModel = null;
        if (modelClass.isAssignableFrom(StageViewModel.class)) {
            UserStage userStage = userStageProvider.get();
            // Each provider result is checked for null before construction, so a missing
            // dependency fails here and no model is built.
            Intrinsics.checkNotNullExpressionValue(userStage, "userStageStore.get()");
            AppReferrerStateListener referState = referrerStateProvider.get();
            Intrinsics.checkNotNullExpressionValue(referState, "appInstallationReferrerStateListener.get()");
            viewModel = new StageViewModel(userStage, referState);
        }
        // The cast is unchecked; for an unmatched class the caller receives null rather than an
        // exception.
        return (T) viewModel;
    }
}
