/*
 * Chooses what to build from kind: 0 yields a StageViewModelFactory over the two providers, and
 * any other value yields a DataRepository.
 */
package app.proxy2;

import javax.inject.Provider;

import dagger.internal.Factory;

import data.DataRepository;
import data.DataStore;
import referrer.AppReferrerStateListener;
import service.DataService;
import stage.UserStage;

public final class SwitchingFactory implements Factory {
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final int kind;

    public SwitchingFactory(Provider firstProvider, Provider secondProvider, int kind) {
        this.kind = kind;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public Object get() {
        // With kind 0 the providers are passed through without being called, so their values are
        // fetched later on each create. Other kinds call get() on both providers now and build one
        // DataRepository per call.
        switch (kind) {
            case 0: return new StageViewModelFactory((Provider<UserStage>) firstProvider, (Provider<AppReferrerStateListener>) secondProvider);
            default: return new DataRepository((DataStore) firstProvider.get(), (DataService) secondProvider.get());
        }
    }
}
