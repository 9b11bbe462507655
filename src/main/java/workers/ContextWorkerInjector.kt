package workers

import android.content.Context
import androidx.work.ListenableWorker
import app.inject.InjectorPlugin

/**
 * The injector plugin for workers that need only the app's context: every worker already has it
 * (ListenableWorker.getApplicationContext), so this plugin injects no worker of this app.
 */
class ContextWorkerInjector(@Suppress("UNUSED_PARAMETER") context: Context) : InjectorPlugin {
    override fun shouldInject(worker: ListenableWorker): Boolean = false
}
