package app.crash

import android.content.Context

/**
 * How often the WebView's renderer crashed, and how often the system took it away, kept across
 * starts.
 */
class CrashStats(context: Context) {
    private val preferences = context.getSharedPreferences("com.galtevex.app.crash.stats", Context.MODE_PRIVATE)

    fun getCrashCount(): Int = preferences.getInt(KEY_CRASH_COUNT, 0)

    fun setCrashCount(count: Int) {
        preferences.edit().putInt(KEY_CRASH_COUNT, count).apply()
    }

    fun getGoneCount(): Int = preferences.getInt(KEY_GONE_COUNT, 0)

    fun setGoneCount(count: Int) {
        preferences.edit().putInt(KEY_GONE_COUNT, count).apply()
    }

    private companion object {
        const val KEY_CRASH_COUNT = "RENDERER_CRASH_COUNT"
        const val KEY_GONE_COUNT = "RENDERER_GONE_COUNT"
    }
}
