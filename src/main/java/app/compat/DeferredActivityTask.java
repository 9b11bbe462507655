/*
 * Runs one deferred action on a payload, chosen by taskType: recreating an Activity, selecting all
 * text in an edit field, or handing the payload to another static method. On SDKs below 28,
 * recreation registers lifecycle callbacks, posts work to a handler, and then either invokes a
 * reflected relaunch method (26 and 27) or calls recreate. If a reflected member or value is
 * missing, or a step throws, it falls back to a plain recreate.
 */
package app.compat;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.text.Selection;

import com.galtevex.app.browser.omnibar.KeyboardAwareEditText;

import java.lang.reflect.Method;
import java.util.Collections;

public final class DeferredActivityTask
  implements Runnable
{
  /**
   * 0 recreates an activity, 3 hands the payload on, 1 and 2 throw, and any other value selects
   * text; the payload must match the type the chosen case casts it to.
   */
  public final int taskType;
  public final Object payload;

  public DeferredActivityTask(Object object, int type)
  {
    taskType = type;
    payload = object;
  }

  public final void run()
  {
    switch (taskType) {
    case 0:
    {
      Activity activity = (Activity) payload;
      if (activity.isFinishing()) {
        return;
      }
      int sdk = Build.VERSION.SDK_INT;
      boolean handled = true;
      // From API 28 the platform recreate is called directly, with no reflection.
      if (sdk >= 28) {
        Class<?> cls = ActivityRecreateReflector.reflectedClass;
        activity.recreate();
      } else {
        Class<?> cls = ActivityRecreateReflector.reflectedClass;
        // On API 26/27 the activity is relaunched through reflection; otherwise it is
        // recreated while the lifecycle callbacks are registered.
        boolean legacyRelaunch = sdk == 26 || sdk == 27;
        // Continues only if the needed reflected methods exist: the relaunch method on 26 and 27,
        // and on every level below 28 at least one of the two stop methods.
        if ((!legacyRelaunch || ActivityRecreateReflector.relaunchMethod != null)
            && (ActivityRecreateReflector.altStopMethod != null || ActivityRecreateReflector.stopMethod != null)) {
          try {
            // A failure in any reflective read or call is caught by the outer catch, which falls
            // back to a plain recreate.
            Object token = ActivityRecreateReflector.tokenField.get(activity);
            if (token != null) {
              Object receiver = ActivityRecreateReflector.receiverField.get(activity);
              if (receiver != null) {
                Application application = activity.getApplication();
                ActivityRecreateReflector.RecreateCallbacks callbacks = new ActivityRecreateReflector.RecreateCallbacks(activity);
                // Registered before recreation starts so the callbacks see the lifecycle events
                // that recreation triggers.
                application.registerActivityLifecycleCallbacks(callbacks);
                Handler handler = ActivityRecreateReflector.mainHandler;
                // Posted before the relaunch, so on the handler it runs ahead of the unregister
                // task posted afterwards, because the handler runs posts in order.
                handler.post(new SetTokenTask(callbacks, token));
                try {
                  if (legacyRelaunch) {
                    Method relaunch = ActivityRecreateReflector.relaunchMethod;
                    // Nine arguments are built: the token followed by nulls, 0 and false in the
                    // order the reflected method takes them; a different count makes invoke throw
                    // IllegalArgumentException.
                    Object[] args = new Object[9];
                    args[0] = token;
                    args[1] = null;
                    args[2] = null;
                    args[3] = 0;
                    Boolean no = Boolean.FALSE;
                    args[4] = no;
                    args[5] = null;
                    args[6] = null;
                    args[7] = no;
                    args[8] = no;
                    relaunch.invoke(receiver, args);
                  } else {
                    activity.recreate();
                  }
                } catch (Throwable e) {
                  // On failure the callbacks are still scheduled for unregistration before the
                  // error is rethrown to the outer catch.
                  ActivityRecreateReflector.mainHandler.post(new UnregisterCallbacksTask(application, callbacks));
                  throw e;
                }
                // On success, unregistration is queued behind SetTokenTask, so the callbacks stay
                // registered until the token has been set.
                handler.post(new UnregisterCallbacksTask(application, callbacks));
              } else {
                handled = false;
              }
            } else {
              handled = false;
            }
          } catch (Throwable e) {
            handled = false;
          }
        } else {
          handled = false;
        }
      }
      // handled stays true only when the API 28 recreate or the reflective path ran; every other
      // branch ends in the single recreate below.
      if (handled) {
        return;
      }
      activity.recreate();
      return;
    }
    case 2:
    {
      // Always fails with a NullPointerException.
      throw null;
    }
    case 1:
    {
      Collections.emptyList();
      // Always fails with a NullPointerException.
      throw null;
    }
    case 3:
    {
      com.applovin.exoplayer2.a.a_2.b0((com.applovin.exoplayer2.a.a_2) payload);
      return;
    }

    default:
    {
      KeyboardAwareEditText keyboardAwareEditText = (KeyboardAwareEditText) payload;
      // Places the selection from 0 to the text length, covering the whole current text.
      Selection.selectAll(keyboardAwareEditText.getText());
      return;
    }
    }
  }

}
