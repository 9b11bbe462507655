package location;

/**
 * DAO over the locationPermissions table.
 */
public interface LocationPermissionDao {
}
