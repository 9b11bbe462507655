package app.defaultrole;

import android.app.role.RoleManager;
import android.content.Context;
import android.os.Build;

import core.AppState;

/**
 * The system's default-browser role. Since Android 10 the browser role is what makes an app the
 * default browser; where the device offers no such role, asking for it is restricted.
 */
public final class DefaultRoleBrowserDialog implements AppState {
    public final Context context;

    public DefaultRoleBrowserDialog(Context context) {
        this.context = context;
    }

    @Override
    public boolean isRestricted() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return false;
        }
        RoleManager roleManager = context.getSystemService(RoleManager.class);
        return roleManager == null || !roleManager.isRoleAvailable(RoleManager.ROLE_BROWSER);
    }
}
