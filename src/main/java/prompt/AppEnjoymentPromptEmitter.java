package prompt;

/**
 * The emitter of the app-enjoyment prompt that AppEnjoymentAppCreationObserver is built with. No
 * code of the app asks it anything, so it holds nothing.
 */
public final class AppEnjoymentPromptEmitter {
}
