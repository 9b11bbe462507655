/*
 * Holds the set of InjectorPlugin instances passed in at construction; the Kotlin not-null check
 * rejects a null set at once.
 */
package app.inject;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/**
 * {@link InjectorPlugin} 목록을 보관하는 클래스
 */
public final class InjectorPluginSet {

    public final Set<InjectorPlugin> plugins;

    public InjectorPluginSet(Set<InjectorPlugin> injectorPlugins) {
        Intrinsics.checkNotNullParameter(injectorPlugins, "injectorPlugins");
        this.plugins = injectorPlugins;
    }
}
