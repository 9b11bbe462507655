package app.component;

import je.a_2;

/**
 * What OnboardingProviderFactory's kind 1 builds from four providers. Another part of the app owns
 * it; written here with its constructor alone so that the factory compiles.
 */
public final class InjectedComponent {
    public InjectedComponent(a_2 first, a_2 second, a_2 third, a_2 fourth) {
    }
}
