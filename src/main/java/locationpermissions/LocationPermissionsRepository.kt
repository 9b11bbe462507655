package locationpermissions

import androidx.lifecycle.LiveData
import location.LocationPermissionDao
import location.LocationPermissionEntity
import sitepermissions.SitePermission

/**
 * The sites' location permissions, over the locationPermissions table: what the site location
 * permissions screen lists and changes, and what the browser reads when a site asks. The reads and
 * writes other than the LiveData run on the caller's thread, which must not be the main one.
 */
class LocationPermissionsRepository(private val dao: LocationPermissionDao) {

    /** Every site with a stored permission, by domain, kept up to date. */
    fun getLocationPermissionsAsync(): LiveData<List<LocationPermissionEntity>> = dao.allPermissions()

    /** The permission stored for the domain, or null when none is. */
    fun getDomainPermission(domain: String): SitePermission? =
        dao.getPermission(domain)?.let { SitePermission.fromValue(it.permission) }

    /** Stores the domain's permission, replacing the one it had. */
    fun savePermission(domain: String, permission: SitePermission) {
        dao.insert(LocationPermissionEntity(domain, permission.value))
    }

    /** Every stored permission, read now. */
    fun getLocationPermissionsSync(): List<LocationPermissionEntity> = dao.permissionsSync()

    /** Removes the stored permission of the entity's domain. */
    fun deletePermission(permission: LocationPermissionEntity) {
        dao.delete(permission)
    }
}
