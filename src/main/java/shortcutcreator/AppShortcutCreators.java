package shortcutcreator;

/**
 * Dagger factory of the shortcut creator: each get() makes a new one. InstanceHolder.INSTANCE is the
 * shared factory.
 */
public final class AppShortcutCreators implements od.c_2<AppShortcutCreator> {
    @Override
    public AppShortcutCreator get() {
        return new AppShortcutCreator();
    }

    public static final class InstanceHolder {
        public static final AppShortcutCreators INSTANCE = new AppShortcutCreators();
    }
}
