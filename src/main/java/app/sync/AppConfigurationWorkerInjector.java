/*
 * Worker injector plugin that hands a configuration downloader to configuration workers. The
 * downloader is fixed at construction, and that same instance is written into every matching
 * worker.
 */
package app.sync;

import androidx.work.ListenableWorker;

import app.inject.InjectorPlugin;

import com.galtevex.app.global.job.AppConfigurationWorker;

import config.ConfigurationDownloader;

import kotlin.jvm.internal.Intrinsics;

public final class AppConfigurationWorkerInjector
implements InjectorPlugin {
    public final ConfigurationDownloader configurationDownloader;

    public AppConfigurationWorkerInjector(ConfigurationDownloader configurationDownloader) {
        Intrinsics.checkNotNullParameter(configurationDownloader, "configurationDownloader");
        this.configurationDownloader = configurationDownloader;
    }

    @Override
    public final boolean shouldInject(ListenableWorker listenableWorker) {
        if (listenableWorker instanceof AppConfigurationWorker) {
            AppConfigurationWorker appConfigurationWorker = (AppConfigurationWorker)listenableWorker;
            ConfigurationDownloader downloader = this.configurationDownloader;
            Intrinsics.checkNotNullParameter(downloader, "<set-?>");
            appConfigurationWorker.configurationDownloader = downloader;
            return true;
        }
        return false;
    }
}
