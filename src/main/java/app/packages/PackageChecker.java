package app.packages;

import android.content.Context;
import android.content.pm.PackageManager;

import packagecheck.Checker;
import packagecheck.Detector;
import storage.Store;

/**
 * Checks the packages installed beside the app, through its checker and detector, keeping what it
 * finds in its store; nothing asks it for a check yet.
 */
public final class PackageChecker {
    public final Context context;
    public final PackageManager packageManager;
    public final Checker checker;
    public final Detector detector;
    public final Store store;

    public PackageChecker(Context context, PackageManager packageManager, Checker checker, Detector detector, Store store) {
        this.context = context;
        this.packageManager = packageManager;
        this.checker = checker;
        this.detector = detector;
        this.store = store;
    }
}
