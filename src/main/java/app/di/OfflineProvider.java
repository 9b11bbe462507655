package app.di;

/**
 * Each get() call creates a new OfflineFactory as an inner instance of the AppComponent given at
 * construction.
 */
public final class OfflineProvider implements je.a_2<Object> {
    public final AppComponent component;

    public OfflineProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return this.component.new OfflineFactory();
    }
}
