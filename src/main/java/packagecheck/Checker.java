package packagecheck;

/**
 * The package checker's checker (PackageChecker holds one); nothing calls it yet.
 */
public final class Checker {
}
