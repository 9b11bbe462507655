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
import settings.SettingsDataStore
import java.util.concurrent.TimeUnit

/**
 * Clears tabs and data by itself when the user set it to (SettingsDataStore.automaticallyClearData):
 * when the app goes to the background, a DataClearingWorker is scheduled for the set delay; when it
 * comes back, that work is cancelled, and if the app was away for the delay or longer the data are
 * cleared then.
 */
class AutomaticDataClearer(
    private val workManager: WorkManager,
    private val settingsDataStore: SettingsDataStore,
    private val clearDataAction: ClearDataAction,
    private val dataClearerTimeKeeper: DataClearerTimeKeeper,
    private val dataClearerForegroundAppRestartPixel: DataClearerForegroundAppRestartPixel,
) : DefaultLifecycleObserver {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onStart(owner: LifecycleOwner) {
        workManager.cancelUniqueWork(WORK_NAME)
        if (settingsDataStore.automaticallyClearData && dataClearerTimeKeeper.hasEnoughTimeElapsed(
                settingsDataStore.appBackgroundedTimestamp, settingsDataStore.automaticClearDelayMinutes)
        ) {
            scope.launch { clearDataAction.clearTabsAndAllData() }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        settingsDataStore.appBackgroundedTimestamp = System.currentTimeMillis()
        if (settingsDataStore.automaticallyClearData) {
            val request = OneTimeWorkRequestBuilder<DataClearingWorker>()
                .setInitialDelay(settingsDataStore.automaticClearDelayMinutes.toLong(), TimeUnit.MINUTES)
                .addTag(WORK_NAME)
                .build()
            workManager.enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, request)
        }
    }

    /** Clears tabs and data while the app is in the background; its action is set by [WorkerInjector]. */
    class DataClearingWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
        lateinit var clearDataAction: ClearDataAction

        override suspend fun doWork(): Result {
            clearDataAction.clearTabsAndAllData()
            return Result.success()
        }
    }

    /** The injector plugin of DataClearingWorker. */
    class WorkerInjector(private val clearDataAction: () -> ClearDataAction) : InjectorPlugin {
        override fun shouldInject(worker: ListenableWorker): Boolean {
            if (worker !is DataClearingWorker) return false
            worker.clearDataAction = clearDataAction()
            return true
        }
    }

    companion object {
        const val WORK_NAME = "com.galtevex.app.fire.automaticDataClearing"
    }
}
