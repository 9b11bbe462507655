package com.galtevex.app.onboarding.store

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import stage.UserStage

/**
 * Keeps the user's stage in the app: NEW until the app is resumed again or onboarding is done,
 * ESTABLISHED after.
 */
class AppUserStageStore(context: Context) : LifecycleObserver, UserStage {

    private val preferences = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE)

    val userAppStage: String?
        get() = preferences.getString(KEY_USER_STAGE, null)

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onAppResumed() {
        val stage = if (userAppStage == null) STAGE_NEW else STAGE_ESTABLISHED
        preferences.edit().putString(KEY_USER_STAGE, stage).apply()
    }

    /** A new user (or one whose stage isn't stored yet) has not done onboarding. */
    override fun isOnboardingDone(): Boolean = userAppStage == STAGE_ESTABLISHED

    override fun completeOnboarding() {
        preferences.edit().putString(KEY_USER_STAGE, STAGE_ESTABLISHED).apply()
    }

    companion object {
        const val FILENAME = "com.galtevex.app.onboarding.store.user_stage"
        const val KEY_USER_STAGE = "KEY_USER_STAGE"
        const val STAGE_NEW = "NEW"
        const val STAGE_ESTABLISHED = "ESTABLISHED"
    }
}
