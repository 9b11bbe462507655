package com.galtevex.app.onboarding.store

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.dispatch.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import onboarding.UserStageDao
import stage.UserStage

/**
 * Keeps the user's stage in the app in the userStage table: NEW from the app's first start until
 * onboarding is done, ESTABLISHED after.
 */
class AppUserStageStore(private val userStageDao: UserStageDao, dispatchers: Dispatchers) : LifecycleObserver, UserStage {

    /** The table's reads and writes, off the main thread and one at a time, in the order they come. */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val databaseDispatcher = dispatchers.io().limitedParallelism(1)
    private val scope = CoroutineScope(SupervisorJob() + databaseDispatcher)

    /** The stored stage, null before the app's first start. */
    suspend fun userAppStage(): String? = withContext(databaseDispatcher) { userStageDao.appStage() }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onAppResumed() {
        scope.launch { userStageDao.insertIfAbsent(STAGE_NEW) }
    }

    /** A new user (or one whose stage isn't stored yet) has not done onboarding. */
    override suspend fun isOnboardingDone(): Boolean = userAppStage() == STAGE_ESTABLISHED

    override fun completeOnboarding() {
        scope.launch { userStageDao.update(STAGE_ESTABLISHED) }
    }

    companion object {
        const val STAGE_NEW = "NEW"
        const val STAGE_ESTABLISHED = "ESTABLISHED"
    }
}
