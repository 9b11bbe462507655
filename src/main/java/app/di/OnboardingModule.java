package app.di;

/**
 * The onboarding's module, which the page layout manager's factory (OnboardingProviderFactory kind
 * 0) only checks for null. Written here with its constructor alone for that factory.
 */
public final class OnboardingModule {
}
