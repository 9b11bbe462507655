/*
 * Groups a surrogate list service, a surrogates data store and a surrogate loader into one
 * immutable holder.
 */
package app.surrogates;

import com.galtevex.app.surrogates.api.ResourceSurrogateListService;

import store.SurrogatesDataStore;

import loader.ResourceSurrogateLoader;

import kotlin.jvm.internal.Intrinsics;

public final class ResourceSurrogateDependencies {
    public final ResourceSurrogateListService service;
    public final SurrogatesDataStore surrogatesDataStore;
    public final ResourceSurrogateLoader resourceSurrogateLoader;

    public ResourceSurrogateDependencies(
            final ResourceSurrogateListService service,
            final SurrogatesDataStore surrogatesDataStore,
            final ResourceSurrogateLoader resourceSurrogateLoader
    ) {
        // checkNotNullParameter throws on a null argument, so none of the three fields is ever
        // null.
        Intrinsics.checkNotNullParameter(service, "service");
        Intrinsics.checkNotNullParameter(surrogatesDataStore, "surrogatesDataStore");
        Intrinsics.checkNotNullParameter(resourceSurrogateLoader, "resourceSurrogateLoader");
        this.service = service;
        this.surrogatesDataStore = surrogatesDataStore;
        this.resourceSurrogateLoader = resourceSurrogateLoader;
    }
}
