package packagecheck;

/**
 * The package checker's detector (PackageChecker holds one); nothing calls it yet.
 */
public final class Detector {
}
