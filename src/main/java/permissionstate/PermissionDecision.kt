package permissionstate

import sitepermissions.SitePermission

/**
 * What the user answers when a site asks for the device's location (SitePermissionDialog), with
 * the permission it stores for the site.
 */
enum class PermissionDecision(val sitePermission: SitePermission) {
    ALLOW_ALWAYS(SitePermission.ALLOW_ALWAYS)
}
