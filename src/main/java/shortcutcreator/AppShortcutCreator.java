package shortcutcreator;

/**
 * Makes the app's home-screen shortcuts (AppShortcut holds one); nothing asks it for one yet.
 */
public final class AppShortcutCreator {
}
