package icons

import android.content.Context
import android.preference.PreferenceManager

/** The app icon the user chose, kept in the app's default preferences. */
class AppIconPreferences(private val context: Context) {

    private val preferences get() = PreferenceManager.getDefaultSharedPreferences(context)

    fun selectedAppIcon(): AppIcon = AppIcon.fromKey(preferences.getString(SELECTED_APP_ICON, null))

    fun saveSelectedAppIcon(icon: AppIcon) {
        preferences.edit().putString(SELECTED_APP_ICON, icon.key).apply()
    }

    private companion object {
        const val SELECTED_APP_ICON = "SELECTED_APP_ICON"
    }
}
