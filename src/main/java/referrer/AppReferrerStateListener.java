package referrer;

/**
 * The listener of the app's installation referrer state, held by the user-stage view models. No code
 * of the app asks it anything yet, so it holds nothing.
 */
public final class AppReferrerStateListener {
}
