/*
 * On each start the observer adds today's date, as yyyy-MM-dd in the device's time zone, to a
 * string set kept in private preferences; daysUsed reads that set back, or an empty set before the
 * first start.
 */
package com.galtevex.app.usage.app

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Records each day on which the app was used (once per day, on the app's start).
 */
class AppDaysUsedRecorder(context: Context) : LifecycleObserver {

    private val preferences = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE)

    val daysUsed: Set<String>
        get() = preferences.getStringSet(KEY_DAYS_USED, emptySet()) ?: emptySet()

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppStart() {
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        // The set plus one date is a new set, and a second start on the same day leaves its size
        // unchanged.
        preferences.edit().putStringSet(KEY_DAYS_USED, daysUsed + today).apply()
    }

    companion object {
        const val FILENAME = "com.galtevex.app.usage.app.days_used"
        const val KEY_DAYS_USED = "KEY_DAYS_USED"
    }
}
