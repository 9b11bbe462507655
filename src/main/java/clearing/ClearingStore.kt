package clearing

import android.content.Context

/** When tabs and data were last cleared (ms since the epoch), 0 if never. */
class ClearingStore(context: Context) {
    private val prefs = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE)

    var lastClearTimestamp: Long
        get() = prefs.getLong(KEY_LAST_CLEAR_TIMESTAMP, 0)
        set(value) = prefs.edit().putLong(KEY_LAST_CLEAR_TIMESTAMP, value).apply()

    private companion object {
        const val FILENAME = "com.galtevex.app.clearing"
        const val KEY_LAST_CLEAR_TIMESTAMP = "LAST_CLEAR_TIMESTAMP"
    }
}
