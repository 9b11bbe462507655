package component;

/**
 * The source a ProvidedComponent is made from (SwitchingProvider's other id). No code of the app
 * asks it anything, so it holds nothing.
 */
public final class ComponentSource {
}
