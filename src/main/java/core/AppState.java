package core;

/**
 * Whether the app may ask to become the default browser; the onboarding leaves its default-browser
 * page out when it may not.
 */
public interface AppState {
    boolean isRestricted();
}
