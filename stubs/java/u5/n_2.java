// Stand-in for an SDK-internal class of the UMP consent SDK (not served): the activity watcher a
// shown consent form registers, under the name the app's merged code
// (app/callbacks/ConsentFormListener) builds it by. When the activity showing the form is
// destroyed, the form's dialog goes with it.
package u5;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class n_2 implements Application.ActivityLifecycleCallbacks {
    private final p_2 form;
    private final Activity activity;

    public n_2(p_2 form, Activity activity) {
        this.form = form;
        this.activity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity destroyed) {
        if (destroyed == activity) {
            form.close();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
