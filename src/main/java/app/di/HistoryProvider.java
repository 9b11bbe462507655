package app.di;

/**
 * Each get() call creates a new HistoryFactory as an inner instance of the AppComponent given at
 * construction.
 */
public final class HistoryProvider implements je.a_2<Object> {
    public final AppComponent component;

    public HistoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return this.component.new HistoryFactory();
    }
}
