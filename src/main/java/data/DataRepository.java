package data;

import service.DataService;

/**
 * What SwitchingFactory builds for its kinds other than 0. Another part of the app owns it; written
 * here with its constructor alone so that the factory compiles.
 */
public final class DataRepository {
    public DataRepository(DataStore dataStore, DataService dataService) {
    }
}
