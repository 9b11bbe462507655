package geolocation

/** The location permissions granted to sites. */
interface GeoLocationPermissions {
    /** Removes every site's location permission but those of fireproof sites. */
    suspend fun clearAllButFireproofed()
}
