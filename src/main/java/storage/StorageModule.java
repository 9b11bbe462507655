package storage;

/**
 * The Dagger module of the data clearing (its factories check it is there); it holds nothing.
 */
public final class StorageModule {
}
