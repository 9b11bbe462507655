package cleardata

import android.content.Context
import app.browser.events.DataManager
import app.navigation.NavigationHandler
import clearing.AppCacheClearer
import clearing.ClearingStore
import clearing.CookieManager
import geolocation.GeoLocationPermissions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import settings.SettingsDataStore
import tabs.TabRepository

/**
 * Clears the tabs (through the tab repository), the WebView's site data, the app's cache, and the
 * cookies and location permissions of sites that are not fireproof, then notes the clearing (and
 * that the app's time in the background no longer counts toward clearing).
 * The third-party cookie manager keeps nothing of its own to clear.
 */
class ClearDataActionImpl(
    private val context: Context,
    private val dataManager: DataManager,
    private val clearingStore: ClearingStore,
    private val tabRepository: TabRepository,
    private val settingsDataStore: SettingsDataStore,
    private val cookieManager: CookieManager,
    private val appCacheClearer: AppCacheClearer,
    private val geoLocationPermissions: GeoLocationPermissions,
    private val thirdPartyCookieManager: NavigationHandler,
) : ClearDataAction {

    override suspend fun clearTabsAndAllData() {
        tabRepository.clearTabsAsync()
        withContext(Dispatchers.Main) {
            dataManager.clearData(context)
        }
        cookieManager.removeExternalCookies()
        appCacheClearer.clearCache()
        geoLocationPermissions.clearAllButFireproofed()
        settingsDataStore.appBackgroundedTimestamp = 0
        clearingStore.lastClearTimestamp = System.currentTimeMillis()
    }

    override suspend fun clearTabsOnly() {
        tabRepository.clearTabsAsync()
        settingsDataStore.appBackgroundedTimestamp = 0
        clearingStore.lastClearTimestamp = System.currentTimeMillis()
    }
}
