/*
 * Builds MarketViewModel instances from two injected providers. Every create call takes a value
 * from each provider, so whether the view models share these objects is up to the providers. A
 * request for any class that cannot hold a MarketViewModel returns null rather than throwing.
 */
package ec;

import androidx.lifecycle.ViewModel;

import stage.UserStage;
import javax.inject.Provider;
import viewmodel.ViewModelProviderFactory;
import referrer.AppReferrerStateListener;

import kotlin.jvm.internal.Intrinsics;

public final class MarketViewModelFactory implements ViewModelProviderFactory {
    public final Provider<AppReferrerStateListener> referrerListenerProvider;
    public final Provider<UserStage> userStageStoreProvider;

    public MarketViewModelFactory(Provider<UserStage> provider, Provider<AppReferrerStateListener> provider2) {
        Intrinsics.checkNotNullParameter(provider, "userStageStore");
        Intrinsics.checkNotNullParameter(provider2, "appInstallationReferrerStateListener");
        this.userStageStoreProvider = provider;
        this.referrerListenerProvider = provider2;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        T t;
        // Accepts MarketViewModel itself or any supertype, for example ViewModel.class, since a
        // MarketViewModel can be returned as either.
        if (cls.isAssignableFrom(MarketViewModel.class)) {
            Object userStageObj = this.userStageStoreProvider.get();
            Intrinsics.checkNotNullExpressionValue(userStageObj, "userStageStore.get()");
            UserStage userStage = (UserStage) userStageObj;
            Object obj = this.referrerListenerProvider.get();
            Intrinsics.checkNotNullExpressionValue(obj, "appInstallationReferrerStateListener.get()");
            // The unchecked cast holds because the check above showed cls can hold a
            // MarketViewModel.
            t = (T) new MarketViewModel(userStage, (AppReferrerStateListener) obj);
        } else {
            t = null;
        }
        return t;
    }
}
