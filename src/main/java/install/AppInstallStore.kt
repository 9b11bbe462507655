package install

import android.content.Context
import app.settings.AppSettings

/**
 * The install store (app.settings.AppSettings): the installed version and its install time from the
 * package manager, the enabled and visible flags in the app's preferences.
 */
class AppInstallStore(private val context: Context) : AppSettings {
    private val prefs = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE)

    @Suppress("DEPRECATION")
    private fun packageInfo() = context.packageManager.getPackageInfo(context.packageName, 0)

    @Suppress("DEPRECATION")
    override fun getVersion(): Int = packageInfo().versionCode

    override fun getTimestamp(): Long = packageInfo().firstInstallTime

    override fun isEnabled(): Boolean = prefs.getBoolean(KEY_ENABLED, false)

    override fun setEnabled(value: Boolean) = prefs.edit().putBoolean(KEY_ENABLED, value).apply()

    override fun isVisible(): Boolean = prefs.getBoolean(KEY_VISIBLE, false)

    override fun setVisible(value: Boolean) = prefs.edit().putBoolean(KEY_VISIBLE, value).apply()

    /** Whether anything was stored for this install yet. */
    override fun isLoaded(): Boolean = prefs.contains(KEY_ENABLED) || prefs.contains(KEY_VISIBLE)

    private companion object {
        const val FILENAME = "com.galtevex.app.install"
        const val KEY_ENABLED = "ENABLED"
        const val KEY_VISIBLE = "VISIBLE"
    }
}
