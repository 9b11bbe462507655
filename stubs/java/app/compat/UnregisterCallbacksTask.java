// Plain stand-in for a lambda of androidx.core's ActivityRecreator (package-private there), which
// R8 merged into app/compat/DeferredActivityTask: ends the watch of a relaunched activity.
package app.compat;

import android.app.Application;

final class UnregisterCallbacksTask implements Runnable {
    private final Application application;
    private final ActivityRecreateReflector.RecreateCallbacks callbacks;

    UnregisterCallbacksTask(Application application, ActivityRecreateReflector.RecreateCallbacks callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        application.unregisterActivityLifecycleCallbacks(callbacks);
    }
}
