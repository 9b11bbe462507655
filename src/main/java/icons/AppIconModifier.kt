package icons

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager

/**
 * Switches the launcher icon the way Android allows: the chosen icon's activity-alias is enabled
 * and every other icon's disabled, without killing the app.
 */
class AppIconModifier(private val context: Context) {

    fun changeIcon(selected: AppIcon) {
        val packageManager = context.packageManager
        // The chosen alias first, so that the app always has a launcher entry.
        for (icon in listOf(selected) + AppIcon.values().filter { it != selected }) {
            val state = if (icon == selected) {
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED
            } else {
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED
            }
            packageManager.setComponentEnabledSetting(
                ComponentName(context.packageName, icon.componentName), state, PackageManager.DONT_KILL_APP
            )
        }
    }
}
