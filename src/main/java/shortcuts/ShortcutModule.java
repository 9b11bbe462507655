package shortcuts;

/**
 * The Dagger module of the shortcuts (AppShortcutFactory checks it is there); it holds nothing.
 */
public final class ShortcutModule {
}
