/*
 * Supplies an InjectorPluginSet on demand. Every get() reads the current set from the plugin
 * provider and wraps it in a new holder; nothing is cached between calls.
 */
package app.inject;

import java.util.Set;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.SetFactory;

public final class InjectorPluginSetFactory implements Factory {
    public final Provider<Set<InjectorPlugin>> pluginsProvider;

    public InjectorPluginSetFactory(SetFactory<InjectorPlugin> injectorPluginsProvider) {
        this.pluginsProvider = injectorPluginsProvider;
    }

    @Override
    public Object get() {
        Set<InjectorPlugin> plugins = pluginsProvider.get();
        return new InjectorPluginSet(plugins);
    }
}
