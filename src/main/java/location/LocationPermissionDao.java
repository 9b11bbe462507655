package location;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * DAO over the locationPermissions table.
 */
public interface LocationPermissionDao {
    /** Every stored permission, by domain. */
    LiveData<List<LocationPermissionEntity>> allPermissions();

    /** The permission stored for the domain, or null. */
    LocationPermissionEntity getPermission(String domain);

    /** Stores the entity's permission, replacing the one its domain had. */
    void insert(LocationPermissionEntity entity);

    /** Every stored permission, read now. */
    List<LocationPermissionEntity> permissionsSync();

    /** Removes the entity's domain's permission. */
    void delete(LocationPermissionEntity entity);
}
