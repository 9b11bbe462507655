/*
 * WorkManager calls createWorker with a worker's class name. The worker is built by reflection
 * through its (Context, WorkerParameters) constructor. The plugin set's plugins are then walked in
 * order, stopping at the first whose shouldInject returns true, and the worker is handed back
 * either way.
 */
package app.inject;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

/**
 * WorkManager's worker factory: creates the worker, then offers it to the {@link InjectorPlugin}s
 * in turn until one injects it.
 */
public final class PluginWorkerFactory extends WorkerFactory {
    public final InjectorPluginSet pluginSet;

    public PluginWorkerFactory(InjectorPluginSet pluginSet) {
        this.pluginSet = pluginSet;
    }

    @Override
    public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        ListenableWorker worker;
        try {
            worker = Class.forName(workerClassName).asSubclass(ListenableWorker.class)
                    .getDeclaredConstructor(Context.class, WorkerParameters.class)
                    .newInstance(appContext, workerParameters);
        } catch (ReflectiveOperationException e) {
            // Returning null tells WorkManager that this factory made no worker for that class
            // name.
            return null;
        }
        for (InjectorPlugin plugin : pluginSet.plugins) {
            if (plugin.shouldInject(worker)) {
                break;
            }
        }
        return worker;
    }
}
