/*
 * Dagger factory that returns a new SyncModule on each get, with one shared instance of itself
 * kept in Holder.
 */
package app.sync;

import dagger.internal.Factory;

public final class ConfigurationProvider
implements Factory {
    @Override
    public final Object get() {
        return new SyncModule();
    }

    public static final class Holder {
        public static final ConfigurationProvider INSTANCE = new ConfigurationProvider();
    }

}
