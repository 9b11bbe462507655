/*
 * Builds UserStageViewModel from the objects held in its two a_2 fields, and reads them only when
 * that view model is requested. Any unrelated class yields null.
 */
package app.splash;

import androidx.lifecycle.ViewModel;

import je.a_2;

import referrer.AppReferrerStateListener;
import stage.UserStage;
import viewmodel.ViewModelProviderFactory;

import ve.i_2;

public final class UserStageViewModelFactory implements ViewModelProviderFactory {

    public final a_2<UserStage> userStageStoreProvider;
    public final a_2<AppReferrerStateListener> referrerStateListenerProvider;

    public UserStageViewModelFactory(a_2<UserStage> userStageStore, a_2<AppReferrerStateListener> appInstallationReferrerStateListener) {
        i_2.f(userStageStore, "userStageStore");
        i_2.f(appInstallationReferrerStateListener, "appInstallationReferrerStateListener");
        this.userStageStoreProvider = userStageStore;
        this.referrerStateListenerProvider = appInstallationReferrerStateListener;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {

        UserStageViewModel viewModel = null;
        if (modelClass.isAssignableFrom(UserStageViewModel.class)) {
            // get runs on each create rather than at construction, so the dependencies are
            // obtained only when a UserStageViewModel is actually built.
            Object userStageStore = this.userStageStoreProvider.get();
            i_2.e(userStageStore, "userStageStore.get()");
            Object appInstallationReferrerStateListener = this.referrerStateListenerProvider.get();
            i_2.e(appInstallationReferrerStateListener, "appInstallationReferrerStateListener.get()");
            viewModel = new UserStageViewModel((UserStage) userStageStore, (AppReferrerStateListener) appInstallationReferrerStateListener);
        }
        // The unchecked cast holds when modelClass is UserStageViewModel or one of its supertypes;
        // otherwise null is returned.
        return (T) viewModel;
    }
}
