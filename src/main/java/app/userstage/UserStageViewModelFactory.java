/*
 * Builds UserStageViewModel instances for the lifecycle view model machinery, resolving a
 * UserStage and a referrer state listener from injected providers at creation time. Only that one
 * view model type is supported; requests for any other class get null.
 */
package app.userstage;

import androidx.lifecycle.ViewModel;

import stage.UserStage;

import app.splash.UserStageViewModel;

import viewmodel.ViewModelProviderFactory;

import referrer.AppReferrerStateListener;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class UserStageViewModelFactory implements ViewModelProviderFactory {
    public final Provider<UserStage> userStageStoreProvider;
    public final Provider<AppReferrerStateListener> referrerListenerProvider;

    public UserStageViewModelFactory(
            final Provider<UserStage> userStageStore,
            final Provider<AppReferrerStateListener>
                    appInstallationReferrerStateListener
    ) {
        // Kotlin null checks make each provider a required dependency, failing at construction
        // rather than at create.
        Intrinsics.checkNotNullParameter(userStageStore, "userStageStore");
        Intrinsics.checkNotNullParameter(appInstallationReferrerStateListener, "appInstallationReferrerStateListener");

        this.userStageStoreProvider = userStageStore;
        this.referrerListenerProvider = appInstallationReferrerStateListener;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final <T extends ViewModel> T create(final Class<T> modelClass) {
        // isAssignableFrom also matches supertypes, so a request for ViewModel itself yields a
        // UserStageViewModel; an unrelated class returns null.
        if (modelClass.isAssignableFrom(UserStageViewModel.class)) {
            // Both providers are queried on each create call, so every new view model gets
            // whatever the providers return at that moment.
            final UserStage userStage = userStageStoreProvider.get();
            final AppReferrerStateListener referrerListener = referrerListenerProvider.get();
            return (T) new UserStageViewModel(
                    userStage,
                    referrerListener
            );
        } else {
            return null;
        }
    }
}
