/*
 * Builds a ClearDataActionImpl from nine typed providers held by the factory. get() resolves every
 * provider and hands the values to the static createClearDataAction, which runs its checks and
 * then constructs the action. The static method can be used alone when the dependencies are
 * already at hand. A new action is built on each get() call.
 */
package app.di;

import android.content.Context;

import app.browser.events.DataManager;
import clearing.AppCacheClearer;
import clearing.ClearingStore;
import clearing.CookieManager;
import geolocation.GeoLocationPermissions;
import storage.StorageModule;
import app.navigation.NavigationHandler;
import cleardata.ClearDataActionImpl;
import settings.SettingsDataStore;
import tabs.TabRepository;

public final class ClearDataActionFactory implements od.c_2 {
    public final je.a_2<AppCacheClearer> appCacheClearerProvider;
    public final je.a_2<Context> contextProvider;
    public final je.a_2<CookieManager> cookieManagerProvider;
    public final je.a_2<DataManager> dataManagerProvider;
    public final je.a_2<ClearingStore> clearingStoreProvider;
    /**
     * Used in the shown code only for its getClass() call in createClearDataAction, which throws
     * NullPointerException if the module is null.
     */
    public final StorageModule module;
    public final je.a_2<GeoLocationPermissions> geoLocationPermissionsProvider;
    public final je.a_2<TabRepository> tabRepositoryProvider;
    public final je.a_2<SettingsDataStore> settingsStoreProvider;
    /**
     * Despite the field name, this supplies a NavigationHandler, which becomes the
     * thirdPartyCookieManager argument of the action.
     */
    public final je.a_2<NavigationHandler> thirdPartyCookieManagerProvider;

    public ClearDataActionFactory(StorageModule module, je.a_2<Context> contextProvider, je.a_2<DataManager> dataManagerProvider, je.a_2<ClearingStore> clearingStoreProvider, je.a_2<TabRepository> tabRepositoryProvider, je.a_2<SettingsDataStore> settingsStoreProvider, je.a_2<CookieManager> cookieManagerProvider, je.a_2<AppCacheClearer> appCacheClearerProvider, je.a_2<GeoLocationPermissions> geoLocationPermissionsProvider, je.a_2<NavigationHandler> thirdPartyCookieManagerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.clearingStoreProvider = clearingStoreProvider;
        this.tabRepositoryProvider = tabRepositoryProvider;
        this.settingsStoreProvider = settingsStoreProvider;
        this.cookieManagerProvider = cookieManagerProvider;
        this.appCacheClearerProvider = appCacheClearerProvider;
        this.geoLocationPermissionsProvider = geoLocationPermissionsProvider;
        this.thirdPartyCookieManagerProvider = thirdPartyCookieManagerProvider;
    }

    /**
     * Parameter order must match the order in which get() resolves the providers; the action
     * receives the values in the same order, except for module, which is dropped.
     */
    public static ClearDataActionImpl createClearDataAction(StorageModule module, Context context, DataManager dataManager, ClearingStore clearingStore, TabRepository tabRepository, SettingsDataStore settingsDataStore, CookieManager cookieManager, AppCacheClearer appCacheClearer, GeoLocationPermissions geoLocationPermissions, NavigationHandler thirdPartyCookieManager) {
        module.getClass();
        ve.i_2.f(context, "context");
        ve.i_2.f(dataManager, "dataManager");
        ve.i_2.f(clearingStore, "clearingStore");
        ve.i_2.f(tabRepository, "tabRepository");
        ve.i_2.f(settingsDataStore, "settingsDataStore");
        ve.i_2.f(cookieManager, "cookieManager");
        ve.i_2.f(appCacheClearer, "appCacheClearer");
        ve.i_2.f(geoLocationPermissions, "geoLocationPermissions");
        ve.i_2.f(thirdPartyCookieManager, "thirdPartyCookieManager");
        // The module is not passed on; only the nine resolved dependencies reach the action.
        return new ClearDataActionImpl(context, dataManager, clearingStore, tabRepository, settingsDataStore, cookieManager, appCacheClearer, geoLocationPermissions, thirdPartyCookieManager);
    }

    @Override
    public final Object get() {
        // Providers are resolved left to right, so a failure in an earlier provider stops later
        // ones from being called.
        return createClearDataAction(this.module, this.contextProvider.get(), this.dataManagerProvider.get(), this.clearingStoreProvider.get(), this.tabRepositoryProvider.get(), this.settingsStoreProvider.get(), this.cookieManagerProvider.get(), this.appCacheClearerProvider.get(), this.geoLocationPermissionsProvider.get(), this.thirdPartyCookieManagerProvider.get());
    }
}
