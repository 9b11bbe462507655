// Plain stand-in for a lambda of androidx.core's ActivityRecreator (package-private there), which
// R8 merged into app/compat/DeferredActivityTask: hands the relaunched activity's token to the
// callbacks that watch it.
package app.compat;

final class SetTokenTask implements Runnable {
    private final ActivityRecreateReflector.RecreateCallbacks callbacks;
    private final Object token;

    SetTokenTask(ActivityRecreateReflector.RecreateCallbacks callbacks, Object token) {
        this.callbacks = callbacks;
        this.token = token;
    }

    @Override
    public void run() {
        callbacks.currentlyRecreatingToken = token;
    }
}
