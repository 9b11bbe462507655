package store;

/**
 * The store of the resource surrogates (ResourceSurrogateDependencies holds one); nothing reads or
 * writes it yet.
 */
public final class SurrogatesDataStore {
}
