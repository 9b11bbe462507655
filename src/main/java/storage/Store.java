package storage;

/**
 * The app's storage for the package checker and the work scheduler (the component's getStorage());
 * nothing reads or writes it yet.
 */
public final class Store {
}
