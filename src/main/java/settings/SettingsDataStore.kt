package settings

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate

/** The user's settings that the settings screen writes and the background work reads. */
interface SettingsDataStore {
    /** What is cleared by itself once the app has been left as [automaticallyClearWhenOption] says. */
    var automaticallyClearWhatOption: ClearWhatOption
    var automaticallyClearWhenOption: ClearWhenOption
    /** Whether anything is cleared by itself. */
    val automaticallyClearData: Boolean
        get() = automaticallyClearWhatOption != ClearWhatOption.CLEAR_NONE
    /** When the app last went to the background (ms since the epoch), 0 if never. */
    var appBackgroundedTimestamp: Long
    /** The user turned tips off: no notification suggests anything. */
    var hideTips: Boolean
    /** The chosen theme as AppCompatDelegate's night mode, applied when the app starts. */
    var nightMode: Int
}

/** What the automatic clearing clears, in the order of the settings screen's options. */
enum class ClearWhatOption { CLEAR_NONE, CLEAR_TABS_ONLY, CLEAR_TABS_AND_DATA }

/**
 * When the automatic clearing clears, in the order of the settings screen's options: at the next
 * start after the app was exited, and also once it has been left in the background for [delaySeconds].
 */
enum class ClearWhenOption(val delaySeconds: Long?) {
    APP_EXIT_ONLY(null),
    APP_INACTIVE_5_SECONDS(5),
    APP_INACTIVE_5_MINS(5 * 60),
    APP_INACTIVE_15_MINS(15 * 60),
    APP_INACTIVE_30_MINS(30 * 60),
    APP_INACTIVE_60_MINS(60 * 60),
}

/** The settings in the app's preferences file. */
class SettingsSharedPreferences(context: Context) : SettingsDataStore {
    private val prefs = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE)

    override var automaticallyClearWhatOption: ClearWhatOption
        get() = ClearWhatOption.valueOf(prefs.getString(KEY_AUTOMATICALLY_CLEAR_WHAT, null) ?: ClearWhatOption.CLEAR_NONE.name)
        set(value) = prefs.edit().putString(KEY_AUTOMATICALLY_CLEAR_WHAT, value.name).apply()
    override var automaticallyClearWhenOption: ClearWhenOption
        get() = ClearWhenOption.valueOf(prefs.getString(KEY_AUTOMATICALLY_CLEAR_WHEN, null) ?: ClearWhenOption.APP_EXIT_ONLY.name)
        set(value) = prefs.edit().putString(KEY_AUTOMATICALLY_CLEAR_WHEN, value.name).apply()
    override var appBackgroundedTimestamp: Long
        get() = prefs.getLong(KEY_APP_BACKGROUNDED_TIMESTAMP, 0)
        set(value) = prefs.edit().putLong(KEY_APP_BACKGROUNDED_TIMESTAMP, value).apply()
    override var hideTips: Boolean
        get() = prefs.getBoolean(KEY_HIDE_TIPS, false)
        set(value) = prefs.edit().putBoolean(KEY_HIDE_TIPS, value).apply()
    override var nightMode: Int
        get() = prefs.getInt(KEY_NIGHT_MODE, AppCompatDelegate.MODE_NIGHT_NO)
        set(value) = prefs.edit().putInt(KEY_NIGHT_MODE, value).apply()

    private companion object {
        const val FILENAME = "com.galtevex.app.settings"
        const val KEY_AUTOMATICALLY_CLEAR_WHAT = "AUTOMATICALLY_CLEAR_WHAT"
        const val KEY_AUTOMATICALLY_CLEAR_WHEN = "AUTOMATICALLY_CLEAR_WHEN"
        const val KEY_APP_BACKGROUNDED_TIMESTAMP = "APP_BACKGROUNDED_TIMESTAMP"
        const val KEY_HIDE_TIPS = "HIDE_TIPS"
        const val KEY_NIGHT_MODE = "NIGHT_MODE"
    }
}
