/*
 * Callable that logs a successful configuration sync at debug level and returns a WorkManager
 * Success result.
 */
package app.sync;

import androidx.work.ListenableWorker;

import java.util.concurrent.Callable;

import timber.log.Timber;

public final class ConfigSyncCallable
implements Callable {
    @Override
    public final Object call() {
        Timber.d("App configuration sync was successful");
        return new ListenableWorker.Result.Success();
    }
}
