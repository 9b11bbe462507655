/*
 * Builds a GeoLocationPermissionsImpl from a context, the location permissions repository, the
 * fireproof website repository and dispatchers. get() first resolves all four providers, then
 * touches the module and checks each value, and it constructs a new instance on every call.
 */
package app.di;

import android.content.Context;

import app.dispatch.Dispatchers;
import locationpermissions.LocationPermissionsRepository;
import fireproof.FireproofWebsiteRepository;
import geolocation.GeoLocationPermissionsImpl;
import storage.StorageModule;

public final class LocationPermissionsFactory implements od.c_2 {
    public final je.a_2<Context> contextProvider;
    public final je.a_2<Dispatchers> dispatcherProvider;
    /**
     * Held only so getClass() can be called on it; a null module makes get() throw
     * NullPointerException after the providers have already been resolved.
     */
    public final StorageModule module;
    public final je.a_2<FireproofWebsiteRepository> fireproofWebsiteRepositoryProvider;
    public final je.a_2<LocationPermissionsRepository> locationPermissionsRepositoryProvider;

    public LocationPermissionsFactory(StorageModule module, je.a_2<Context> contextProvider, je.a_2<LocationPermissionsRepository> locationPermissionsRepositoryProvider, je.a_2<FireproofWebsiteRepository> fireproofWebsiteRepositoryProvider, je.a_2<Dispatchers> dispatcherProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.locationPermissionsRepositoryProvider = locationPermissionsRepositoryProvider;
        this.fireproofWebsiteRepositoryProvider = fireproofWebsiteRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public final Object get() {
        StorageModule storageModule = this.module;
        Context context = contextProvider.get();
        // Resolution order matches the constructor order of GeoLocationPermissionsImpl, so the
        // values pass straight through.
        LocationPermissionsRepository locationPermissionsDao = this.locationPermissionsRepositoryProvider.get();
        FireproofWebsiteRepository fireproofWebsiteRepository = this.fireproofWebsiteRepositoryProvider.get();
        Dispatchers dispatcher = this.dispatcherProvider.get();
        storageModule.getClass();
        ve.i_2.f(context, "context");
        ve.i_2.f(locationPermissionsDao, "locationPermissionsRepository");
        ve.i_2.f(fireproofWebsiteRepository, "fireproofWebsiteRepository");
        ve.i_2.f(dispatcher, "dispatcherProvider");
        // The module is not handed on; only the four resolved values reach the new instance.
        return new GeoLocationPermissionsImpl(context, locationPermissionsDao, fireproofWebsiteRepository, dispatcher);
    }
}
