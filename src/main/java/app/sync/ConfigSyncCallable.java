package app.sync;

import androidx.work.ListenableWorker;

import java.util.concurrent.Callable;

import logging.Logger;

public final class ConfigSyncCallable
implements Callable {
    @Override
    public final Object call() {
        Logger.d("App configuration sync was successful");
        return new ListenableWorker.Result.Success();
    }
}
