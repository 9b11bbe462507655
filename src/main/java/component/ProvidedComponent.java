package component;

import shared.SharedDependency;

/**
 * What SwitchingProvider's other id builds from a ComponentSource and a SharedDependency. No code of
 * the app asks it anything: it only keeps the two it is made from.
 */
public final class ProvidedComponent {
    private final ComponentSource source;
    private final SharedDependency sharedDependency;

    public ProvidedComponent(ComponentSource source, SharedDependency sharedDependency) {
        this.source = source;
        this.sharedDependency = sharedDependency;
    }
}
