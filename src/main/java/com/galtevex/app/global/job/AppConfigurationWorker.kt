package com.galtevex.app.global.job

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import app.callbacks.ConfigSyncAdapter
import app.sync.ConfigSyncCallable
import com.google.common.util.concurrent.ListenableFuture
import config.ConfigurationDownloader
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable

/**
 * Syncs the app's configuration: downloads it, then ends in success (ConfigSyncCallable) or, when
 * the download fails, in failure. Its downloader is set by AppConfigurationWorkerInjector when
 * WorkManager's worker factory creates it.
 */
class AppConfigurationWorker(context: Context, workerParams: WorkerParameters) : ListenableWorker(context, workerParams) {

    lateinit var configurationDownloader: ConfigurationDownloader

    private var running: Disposable? = null

    @Suppress("UNCHECKED_CAST")
    fun createWork(): Single<Result> = configurationDownloader.downloadTask()
        .toSingle(ConfigSyncCallable() as Callable<Result>)
        // ConfigSyncAdapter's kinds but 0 log the failure and map it to a failure result.
        .onErrorReturn(ConfigSyncAdapter(1) as Function<Throwable, Result>)

    override fun startWork(): ListenableFuture<Result> {
        val result = SettableFuture.create<Result>()
        running = createWork().subscribeOn(Schedulers.io()).subscribe({ result.set(it) }, { result.setException(it) })
        return result
    }

    override fun onStopped() {
        running?.dispose()
    }
}
