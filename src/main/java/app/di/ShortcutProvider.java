package app.di;

/**
 * Each get() call creates a new AppShortcutComponentFactory as an inner instance of the
 * AppComponent given at construction.
 */
public final class ShortcutProvider implements je.a_2<Object> {
    public final AppComponent component;

    public ShortcutProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return this.component.new AppShortcutComponentFactory();
    }
}
