/*
 * Answers questions about the device's default web browser by resolving a generic https view
 * intent through the package manager on every call, with nothing cached. getDefaultBrowserPackage
 * is the shared source: isDefaultBrowser, hasDefaultBrowser and onDismissed all work from the
 * package name it returns, and "android" stands for the case where no single handler is found.
 * isAndroidNougatOrLater is the only method that does not query the package manager.
 */
package app.browser;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import timber.log.Timber;
import ve.i_2;

public final class DefaultBrowserChecker implements DefaultBrowserInfo {

    public final Context context;

    public DefaultBrowserChecker(final Context context) {
        i_2.f(context, "context");
        this.context = context;
    }

    @Override
    public final boolean isDefaultBrowser() {
        // Fetched once and used for both the comparison and the log line, so both see the same
        // value.
        String defaultBrowserPackage = this.getDefaultBrowserPackage();
        boolean b = i_2.a(defaultBrowserPackage, "com.example.webapp");
        Timber.d("Default browser identified as " + defaultBrowserPackage);
        return b;
    }

    /**
     * Returns the package that handles plain https links, or "android" when no default is set.
     */
    public final String getDefaultBrowserPackage() {
        // An https Uri with no host matches any activity that declares the https scheme.
        // MATCH_DEFAULT_ONLY keeps only activities in the default category, and when several
        // browsers match with none chosen, the system chooser comes back, whose package is
        // "android".
        final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://"));
        final ResolveInfo resolveActivity = this.context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        String packageName;
        if (resolveActivity != null) {
            final ActivityInfo activityInfo = resolveActivity.activityInfo;
            if (activityInfo != null) {
                packageName = activityInfo.packageName;
            } else {
                packageName = null;
            }
        } else {
            packageName = null;
        }
        // Both null cases, no match and no activity info, fold into "android", so callers never
        // get null.
        if (packageName == null) {
            packageName = "android";
        }
        return packageName;
    }

    @Override
    public final boolean isAndroidNougatOrLater() {
        return Build.VERSION.SDK_INT >= 24;
    }

    @Override
    public final boolean hasDefaultBrowser() {
        // Depends on the "android" marker set in getDefaultBrowserPackage; changing that marker
        // there must be matched here.
        return !i_2.a(this.getDefaultBrowserPackage(), "android");
    }

    /**
     * The user closed the default-browser prompt without answering it: nothing to keep, the next
     * check asks the package manager again.
     */
    @Override
    public final void onDismissed() {
        Timber.d("Default browser prompt dismissed; default is " + this.getDefaultBrowserPackage());
    }
}
