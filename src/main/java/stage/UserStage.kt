package stage

/**
 * The user's stage in the app (AppUserStageStore): a new user goes through onboarding before the
 * browser opens.
 */
interface UserStage {
    /** Whether onboarding is done: until then the splash opens onboarding instead of the browser. */
    suspend fun isOnboardingDone(): Boolean

    /** The last onboarding page is done with: the user is no longer new (stored in the background). */
    fun completeOnboarding()
}
