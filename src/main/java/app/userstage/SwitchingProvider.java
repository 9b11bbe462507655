/*
 * A Dagger Factory that picks what to build from switchId when get is called, sharing one class
 * for two bindings.
 */
package app.userstage;

import component.ComponentSource;
import component.ProvidedComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

import shared.SharedDependency;

public final class SwitchingProvider implements Factory {
    public final int switchId;
    public final Provider dependency1;
    public final Provider dependency2;

    public SwitchingProvider(Provider dependency1, Provider dependency2, int switchId) {
        this.switchId = switchId;
        this.dependency1 = dependency1;
        this.dependency2 = dependency2;
    }

    @Override
    public final Object get() {
        // Id 0 hands over the providers themselves, so they resolve later; any other id resolves
        // both now and casts them, so they must supply a ComponentSource and a SharedDependency.
        switch (this.switchId) {
            case 0:
                return new UserStageViewModelFactory(this.dependency1, this.dependency2);
            default:
                return new ProvidedComponent((ComponentSource) this.dependency1.get(), (SharedDependency) this.dependency2.get());
        }
    }
}
