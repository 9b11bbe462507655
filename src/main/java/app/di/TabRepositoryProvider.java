package app.di;

/**
 * Each get() call creates a new TabRepositoryFactory as an inner instance of the AppComponent
 * given at construction.
 */
public final class TabRepositoryProvider implements je.a_2<Object> {
    public final AppComponent component;

    public TabRepositoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return this.component.new TabRepositoryFactory();
    }
}
