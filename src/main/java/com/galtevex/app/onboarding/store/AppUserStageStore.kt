package com.galtevex.app.onboarding.store

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * Keeps the user's stage in the app: NEW until the app is resumed again, ESTABLISHED after.
 */
class AppUserStageStore(context: Context) : LifecycleObserver {

    private val preferences = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE)

    val userAppStage: String?
        get() = preferences.getString(KEY_USER_STAGE, null)

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onAppResumed() {
        val stage = if (userAppStage == null) STAGE_NEW else STAGE_ESTABLISHED
        preferences.edit().putString(KEY_USER_STAGE, stage).apply()
    }

    companion object {
        const val FILENAME = "com.galtevex.app.onboarding.store.user_stage"
        const val KEY_USER_STAGE = "KEY_USER_STAGE"
        const val STAGE_NEW = "NEW"
        const val STAGE_ESTABLISHED = "ESTABLISHED"
    }
}
