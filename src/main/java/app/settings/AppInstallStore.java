package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The install store: the installed version and its install time from the package manager, and the
 * enabled and visible flags kept in the app's preferences (visible: this app was the default browser
 * at the user's last answer to the default-browser prompt).
 */
public final class AppInstallStore implements AppSettings {
    public static final String FILENAME = "com.galtevex.app.settings.install";
    public static final String KEY_ENABLED = "KEY_ENABLED";
    public static final String KEY_VISIBLE = "KEY_VISIBLE";

    public final Context context;
    private final SharedPreferences preferences;

    public AppInstallStore(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
    }

    private PackageInfo packageInfo() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int getVersion() {
        return packageInfo().versionCode;
    }

    @Override
    public long getTimestamp() {
        return packageInfo().firstInstallTime;
    }

    @Override
    public boolean isEnabled() {
        return preferences.getBoolean(KEY_ENABLED, false);
    }

    @Override
    public void setEnabled(boolean value) {
        preferences.edit().putBoolean(KEY_ENABLED, value).apply();
    }

    @Override
    public boolean isVisible() {
        return preferences.getBoolean(KEY_VISIBLE, false);
    }

    @Override
    public void setVisible(boolean value) {
        preferences.edit().putBoolean(KEY_VISIBLE, value).apply();
    }

    /** Whether the store holds any value written by the app yet. */
    @Override
    public boolean isLoaded() {
        return !preferences.getAll().isEmpty();
    }
}
