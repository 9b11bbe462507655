package location;

/**
 * A row of the locationPermissions table: a site's domain and the location permission stored for
 * it (a sitepermissions.SitePermission value).
 */
public final class LocationPermissionEntity {
    public final String domain;
    public final int permission;

    public LocationPermissionEntity(String domain, int permission) {
        this.domain = domain;
        this.permission = permission;
    }
}
