package stage;

/**
 * The user's stage in the app (AppUserStageStore): a new user goes through onboarding before the
 * browser opens.
 */
public interface UserStage {
    /** Whether onboarding is done: until then the splash opens onboarding instead of the browser. */
    boolean isOnboardingDone();

    /** The last onboarding page is done with: the user is no longer new. */
    void completeOnboarding();
}
