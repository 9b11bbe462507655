package prompt;

/**
 * Decides which app-enjoyment prompt to show; AppEnjoymentAppCreationObserver is built with it. No
 * code of the app asks it anything, so it holds nothing.
 */
public final class PromptTypeDecider {
}
