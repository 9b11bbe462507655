// Plain stand-in for the internals of androidx.core's ActivityRecreator (package-private in the
// served androidx.core, so not reachable from here), which R8 merged into
// app/compat/DeferredActivityTask: the framework members its relaunch path reflects on, looked up
// as that library does (null where this Android lacks one), and the lifecycle callbacks it
// registers while an activity is relaunched.
package app.compat;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

final class ActivityRecreateReflector {
    static final Handler mainHandler = new Handler(Looper.getMainLooper());
    static final Class<?> reflectedClass = activityThreadClass();
    static final Field receiverField = activityField("mMainThread");
    static final Field tokenField = activityField("mToken");
    static final Method altStopMethod = stopMethod(IBinder.class, boolean.class, String.class);
    static final Method stopMethod = stopMethod(IBinder.class, boolean.class);
    static final Method relaunchMethod = relaunchMethod();

    private ActivityRecreateReflector() {
    }

    private static Class<?> activityThreadClass() {
        try {
            return Class.forName("android.app.ActivityThread");
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field activityField(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method stopMethod(Class<?>... parameters) {
        return declaredMethod("performStopActivity", parameters);
    }

    private static Method relaunchMethod() {
        if (Build.VERSION.SDK_INT != 26 && Build.VERSION.SDK_INT != 27) {
            return null;
        }
        return declaredMethod("requestRelaunchActivity", IBinder.class, List.class, List.class, int.class,
                boolean.class, Configuration.class, Configuration.class, boolean.class, boolean.class);
    }

    private static Method declaredMethod(String name, Class<?>... parameters) {
        if (reflectedClass == null) {
            return null;
        }
        try {
            Method method = reflectedClass.getDeclaredMethod(name, parameters);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Watches the activity being relaunched: once the old instance is destroyed after a pause
     * without a start, its stop is run through the main thread's stop method (which the relaunch
     * skips on Android 8), under the token it had.
     */
    static final class RecreateCallbacks implements Application.ActivityLifecycleCallbacks {
        Object currentlyRecreatingToken;
        private Activity activity;
        private final int initialHashCode;
        private boolean started;
        private boolean destroyed;
        private boolean stopQueued;

        RecreateCallbacks(Activity activity) {
            this.activity = activity;
            this.initialHashCode = activity.hashCode();
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (this.activity == activity) {
                started = true;
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (this.activity == activity) {
                this.activity = null;
                destroyed = true;
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (destroyed && !stopQueued && !started && queueStop(activity)) {
                stopQueued = true;
                currentlyRecreatingToken = null;
            }
        }

        private boolean queueStop(Activity activity) {
            Object token = currentlyRecreatingToken;
            if (token == null || activity.hashCode() != initialHashCode) {
                return false;
            }
            try {
                Object thread = receiverField.get(activity);
                mainHandler.postAtFrontOfQueue(() -> {
                    try {
                        if (altStopMethod != null) {
                            altStopMethod.invoke(thread, token, false, "AppCompat recreation");
                        } else {
                            stopMethod.invoke(thread, token, false);
                        }
                    } catch (Throwable ignored) {
                        // The activity is stopped by the system in its own time.
                    }
                });
                return true;
            } catch (Throwable t) {
                return false;
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
