/*
 * Groups thin static wrappers around Activity methods into nested classes by API level, and adds
 * two callback interfaces used for permission requests. Each wrapper passes its arguments straight
 * to the matching Activity call and returns its result. No SDK check is made here, so a wrapper
 * must only run where its platform method exists. The class extends ContextCompat and holds one
 * constant.
 */
package app.compat;

import android.app.Activity;
import android.app.SharedElementCallback;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

public final class ActivityCompatHelper extends ContextCompat {
  /**
   * Assigned in the static block rather than inline, so it is not a compile-time constant and
   * other classes read it at run time instead of inlining 0.
   */
  public static final int INITIAL_VALUE;

  static {
    INITIAL_VALUE = 0;
  }

  /**
   * postponeEnterTransition pairs with startPostponedEnterTransition, which must be called later
   * or the entering activity's transition never starts.
   */
  public static final class Api21Impl {
    public static void finishAfterTransition(Activity activity) {
      activity.finishAfterTransition();
    }

    public static void postponeEnterTransition(Activity activity) {
      activity.postponeEnterTransition();
    }

    public static void setEnterSharedElementCallback(Activity activity,
        SharedElementCallback callback) {
      activity.setEnterSharedElementCallback(callback);
    }


    public static void setExitSharedElementCallback(Activity activity,
        SharedElementCallback callback) {
      activity.setExitSharedElementCallback(callback);
    }


    public static void startPostponedEnterTransition(Activity activity) {
      activity.startPostponedEnterTransition();
    }
  }

  public static final class Api23Impl {
    /**
     * Takes Object so callers need not name the listener type; any other argument type makes the
     * cast throw ClassCastException.
     */
    public static void notifySharedElementsReady(Object sharedElementsReadyListener) {
      ((SharedElementCallback.OnSharedElementsReadyListener) sharedElementsReadyListener)
              .onSharedElementsReady();
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
      return activity.shouldShowRequestPermissionRationale(permission);
    }

    /**
     * The outcome arrives later in the activity's onRequestPermissionsResult with the same
     * requestCode, not as a return value.
     */
    public static void requestPermissions(Activity activity, String[] permission,
        int requestCode) {
      activity.requestPermissions(permission, requestCode);
    }
  }

  public static final class Api16Impl {
    public static void finishAffinity(Activity activity) {
      activity.finishAffinity();
    }



    public static void startActivityForResultCompat(Activity activity, Intent intent, int requestCode,
        Bundle options) {
      activity.startActivityForResult(intent, requestCode, options);
    }

    /**
     * SendIntentException from the platform call, raised when the IntentSender can no longer send,
     * is passed on to the caller unchanged.
     */
    public static void startIntentSenderForResultCompat(Activity activity, IntentSender intent,
        int requestCode, Intent fillInIntent, int flagsMask,
        int flagsValues, int extraFlags, Bundle options)
            throws IntentSender.SendIntentException {
      activity.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues,
          extraFlags,
          options);
    }


  }

  /**
   * Receives a request code to check; being void, it can only reject a code by throwing.
   */
  public interface RequestPermissionsCodeValidator {


    void validateRequestPermissionsRequestCode(int requestCode);
  }

  /**
   * PermissionRequestTask casts its activity to this type and calls it with permission and result
   * arrays of equal length.
   */
  public interface OnRequestPermissionsResultCallback {

    void onRequestPermissionsResult(int requestCode, String[] permissions,
        int[] grantResults);
  }
}
