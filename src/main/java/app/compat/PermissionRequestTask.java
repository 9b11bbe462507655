/*
 * Reports current permission states to an activity without showing any request dialog: run checks
 * each permission against the app's package and delivers the codes through
 * OnRequestPermissionsResultCallback with the stored request code.
 */
package app.compat;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;

public final class PermissionRequestTask
  implements Runnable
{
  public final String[] permissions;
  public final Activity activity;
  public final int requestCode;

  /**
   * The activity must implement OnRequestPermissionsResultCallback, or run throws
   * ClassCastException; the arrays are stored as passed.
   */
  public PermissionRequestTask(ComponentActivity componentActivity, String[] requestedPermissions, int code)
  {
    permissions = requestedPermissions;
    activity = componentActivity;
    requestCode = code;
  }

  public final void run()
  {
    // grantResults matches permissions index by index; an empty array still produces a callback
    // with empty results.
    int[] grantResults = new int[permissions.length];
    PackageManager pm = activity.getPackageManager();
    String packname = activity.getPackageName();
    int permissionCount = permissions.length;
    for (int i = 0; i < permissionCount; i++) {
      // Each entry is PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1).
      grantResults[i] = pm.checkPermission(permissions[i], packname);
    }
    ((ActivityCompatHelper.OnRequestPermissionsResultCallback) activity).onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

}
