package config

import io.reactivex.Completable

/** Downloads the app's configuration and keeps it; AppConfigurationWorker runs it. */
interface ConfigurationDownloader {
    fun downloadTask(): Completable
}
