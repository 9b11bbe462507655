package datastore;

/**
 * One of ResourceSurrogateDependencies' types (FactoryProvider's other id). The background work owns
 * it; written here with its constructor alone so that FactoryProvider compiles.
 */
public class SurrogatesDataStore {
}
