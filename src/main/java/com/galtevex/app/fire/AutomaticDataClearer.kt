package com.galtevex.app.fire

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.inject.InjectorPlugin
import cleardata.ClearDataAction
import clearing.DataClearerTimeKeeper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import settings.ClearWhatOption
import settings.SettingsDataStore
import java.util.concurrent.TimeUnit

/**
 * Clears tabs, or tabs and data, by itself as the user set it to (SettingsDataStore's clear options):
 * at the first start of a new process (the app was exited), and with a delay also when the app has
 * been left for it: when the app goes to the background a DataClearingWorker is scheduled for that
 * delay, and when it comes back, that work is cancelled, and if the app was away for the delay or
 * longer it is cleared then.
 */
class AutomaticDataClearer(
    private val workManager: WorkManager,
    private val settingsDataStore: SettingsDataStore,
    private val clearDataAction: ClearDataAction,
    private val dataClearerTimeKeeper: DataClearerTimeKeeper,
    private val dataClearerForegroundAppRestartPixel: DataClearerForegroundAppRestartPixel,
) : DefaultLifecycleObserver {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Whether the app has come to the foreground in this process already. */
    private var started = false

    override fun onStart(owner: LifecycleOwner) {
        workManager.cancelUniqueWork(WORK_NAME)
        val exited = !started
        started = true
        val delaySeconds = settingsDataStore.automaticallyClearWhenOption.delaySeconds
        val due = exited || delaySeconds != null &&
            dataClearerTimeKeeper.hasEnoughTimeElapsed(settingsDataStore.appBackgroundedTimestamp, delaySeconds)
        if (settingsDataStore.automaticallyClearData && due) {
            scope.launch { clearDataAction.clear(settingsDataStore.automaticallyClearWhatOption) }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        settingsDataStore.appBackgroundedTimestamp = System.currentTimeMillis()
        val delaySeconds = settingsDataStore.automaticallyClearWhenOption.delaySeconds
        if (settingsDataStore.automaticallyClearData && delaySeconds != null) {
            val request = OneTimeWorkRequestBuilder<DataClearingWorker>()
                .setInitialDelay(delaySeconds, TimeUnit.SECONDS)
                .addTag(WORK_NAME)
                .build()
            workManager.enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, request)
        }
    }

    /**
     * Clears what the user set while the app is in the background; its action and settings are set
     * by [WorkerInjector].
     */
    class DataClearingWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
        lateinit var clearDataAction: ClearDataAction
        lateinit var settingsDataStore: SettingsDataStore

        override suspend fun doWork(): Result {
            clearDataAction.clear(settingsDataStore.automaticallyClearWhatOption)
            return Result.success()
        }
    }

    /** The injector plugin of DataClearingWorker. */
    class WorkerInjector(
        private val clearDataAction: () -> ClearDataAction,
        private val settingsDataStore: () -> SettingsDataStore,
    ) : InjectorPlugin {
        override fun shouldInject(worker: ListenableWorker): Boolean {
            if (worker !is DataClearingWorker) return false
            worker.clearDataAction = clearDataAction()
            worker.settingsDataStore = settingsDataStore()
            return true
        }
    }

    companion object {
        const val WORK_NAME = "com.galtevex.app.fire.automaticDataClearing"

        private suspend fun ClearDataAction.clear(what: ClearWhatOption) = when (what) {
            ClearWhatOption.CLEAR_NONE -> Unit
            ClearWhatOption.CLEAR_TABS_ONLY -> clearTabsOnly()
            ClearWhatOption.CLEAR_TABS_AND_DATA -> clearTabsAndAllData()
        }
    }
}
