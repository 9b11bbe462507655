package shared;

/**
 * The dependency a ProvidedComponent shares with others (SwitchingProvider's other id). No code of
 * the app asks it anything, so it holds nothing.
 */
public final class SharedDependency {
}
