/*
 * One factory class whose get() builds one of two objects depending on id. Id 0 wraps the three
 * providers themselves in a PagesViewModelFactory. Any other id resolves each provider at once,
 * casts the results to a service, data store and loader, and passes them to
 * ResourceSurrogateDependencies. The field names match only the id 0 case; for other ids the same
 * three slots carry different types.
 */
package app.pages;

import app.surrogates.ResourceSurrogateDependencies;
import com.galtevex.app.surrogates.api.ResourceSurrogateListService;
import dagger.internal.Factory;
import javax.inject.Provider;
import loader.ResourceSurrogateLoader;
import store.SurrogatesDataStore;

public final class FactoryProvider implements Factory {
    // selects which object get() builds from the three providers
    public final int id;
    public final Provider viewModelFactory;
    public final Provider layoutManager;
    public final Provider scope;

    @Override
    public final Object get() {
        switch (id) {
            case 0:
                // The providers are passed unresolved, so their objects are only obtained when the
                // view model factory's create() asks for them.
                return new PagesViewModelFactory(
                        this.viewModelFactory,
                        this.layoutManager,
                        this.scope
                );
            default:
                {
                    // Every id other than 0, negatives included, lands here; each cast throws
                    // ClassCastException if a provider yields another type.
                    ResourceSurrogateListService service = (ResourceSurrogateListService) this.viewModelFactory.get();
                    SurrogatesDataStore dataStore = (SurrogatesDataStore) this.layoutManager.get();
                    ResourceSurrogateLoader loader = (ResourceSurrogateLoader) this.scope.get();
                    return new ResourceSurrogateDependencies(service, dataStore, loader);
                }
        }
    }

    public FactoryProvider(Provider viewModelFactory, Provider layoutManager, Provider scope, int id) {
        this.id = id;
        this.viewModelFactory = viewModelFactory;
        this.layoutManager = layoutManager;
        this.scope = scope;
    }
}
