/*
 * Dagger factory that builds a PackageChecker from five providers: context, package manager,
 * checker, detector and store. It keeps only the providers, so each get asks all five again and
 * constructs a new PackageChecker.
 */
package app.packages;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import packagecheck.Checker;
import packagecheck.Detector;

import storage.Store;

public final class PackageCheckerFactory
implements Factory {
    public final Provider<Context> context;
    public final Provider<Detector> detector;
    public final Provider<PackageManager> packageManager;
    public final Provider<Checker> pcChecker;
    public final Provider<Store> store;

    public PackageCheckerFactory(Provider<Context> context, Provider<PackageManager> packageManager, Provider<Checker> pcChecker, Provider<Detector> detector, Provider<Store> store) {
        this.context = context;
        this.packageManager = packageManager;
        this.pcChecker = pcChecker;
        this.detector = detector;
        this.store = store;
    }

    @Override
    public final Object get() {
        Context context = this.context.get();
        PackageManager packageManager = this.packageManager.get();
        Checker checker = this.pcChecker.get();
        Detector detector = this.detector.get();
        Store store = this.store.get();
        return new PackageChecker(context, packageManager, checker, detector, store);
    }
}
