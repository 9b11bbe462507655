package app.sync;

/**
 * The Dagger module of the configuration sync (ConfigurationProvider hands out instances); it
 * holds nothing.
 */
public final class SyncModule {
}
