package sitepermissions

/**
 * A site's stored location permission, kept in the locationPermissions table as its value.
 */
enum class SitePermission(val value: Int) {
    ALLOW_ALWAYS(1),
    DENY_ALWAYS(2);

    companion object {
        /** The permission stored as value, or null for a value no permission has. */
        @JvmStatic
        fun fromValue(value: Int): SitePermission? = values().firstOrNull { it.value == value }
    }
}
