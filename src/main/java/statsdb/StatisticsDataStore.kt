package statsdb

import android.content.Context

/** The install's statistics: its cohort (atb), which every pixel carries; null until one is set. */
interface StatisticsDataStore {
    val atb: String?
}

/** The statistics in the app's preferences file. */
class StatisticsSharedPreferences(context: Context) : StatisticsDataStore {
    private val prefs = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE)

    override val atb: String?
        get() = prefs.getString(KEY_ATB, null)

    private companion object {
        const val FILENAME = "com.galtevex.app.statistics"
        const val KEY_ATB = "ATB"
    }
}
