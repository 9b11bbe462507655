package geolocation

import android.content.Context
import app.dispatch.Dispatchers
import fireproof.FireproofWebsiteRepository
import kotlinx.coroutines.withContext
import locationpermissions.LocationPermissionsRepository

/**
 * The sites' location permissions as data clearing sees them: those of the locationPermissions table,
 * less the fireproof websites' (fireproofWebsites table), which clearing keeps.
 */
class GeoLocationPermissionsImpl(
    context: Context,
    private val locationPermissionsRepository: LocationPermissionsRepository,
    private val fireproofWebsiteRepository: FireproofWebsiteRepository,
    private val dispatchers: Dispatchers,
) : GeoLocationPermissions {

    override suspend fun clearAllButFireproofed() {
        withContext(dispatchers.io()) {
            val fireproofed = fireproofWebsiteRepository.fireproofDomains()
            locationPermissionsRepository.getLocationPermissionsSync()
                .filterNot { it.domain in fireproofed }
                .forEach { locationPermissionsRepository.deletePermission(it) }
        }
    }
}
