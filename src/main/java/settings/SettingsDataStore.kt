package settings

import android.content.Context

/** The user's settings that the background work reads and writes. */
interface SettingsDataStore {
    /** Clear tabs and data by itself once the app has been left for [automaticClearDelayMinutes]. */
    var automaticallyClearData: Boolean
    var automaticClearDelayMinutes: Int
    /** When the app last went to the background (ms since the epoch), 0 if never. */
    var appBackgroundedTimestamp: Long
    /** The user turned tips off: no notification suggests anything. */
    var hideTips: Boolean
}

/** The settings in the app's preferences file. */
class SettingsSharedPreferences(context: Context) : SettingsDataStore {
    private val prefs = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE)

    override var automaticallyClearData: Boolean
        get() = prefs.getBoolean(KEY_AUTOMATICALLY_CLEAR_DATA, false)
        set(value) = prefs.edit().putBoolean(KEY_AUTOMATICALLY_CLEAR_DATA, value).apply()
    override var automaticClearDelayMinutes: Int
        get() = prefs.getInt(KEY_AUTOMATIC_CLEAR_DELAY, 0)
        set(value) = prefs.edit().putInt(KEY_AUTOMATIC_CLEAR_DELAY, value).apply()
    override var appBackgroundedTimestamp: Long
        get() = prefs.getLong(KEY_APP_BACKGROUNDED_TIMESTAMP, 0)
        set(value) = prefs.edit().putLong(KEY_APP_BACKGROUNDED_TIMESTAMP, value).apply()
    override var hideTips: Boolean
        get() = prefs.getBoolean(KEY_HIDE_TIPS, false)
        set(value) = prefs.edit().putBoolean(KEY_HIDE_TIPS, value).apply()

    private companion object {
        const val FILENAME = "com.galtevex.app.settings"
        const val KEY_AUTOMATICALLY_CLEAR_DATA = "AUTOMATICALLY_CLEAR_DATA"
        const val KEY_AUTOMATIC_CLEAR_DELAY = "AUTOMATIC_CLEAR_DELAY_MINUTES"
        const val KEY_APP_BACKGROUNDED_TIMESTAMP = "APP_BACKGROUNDED_TIMESTAMP"
        const val KEY_HIDE_TIPS = "HIDE_TIPS"
    }
}
