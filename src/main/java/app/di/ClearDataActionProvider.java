package app.di;

/**
 * Each get() call returns a new ClearDataActionComponentFactory, created as an inner instance of
 * the stored AppComponent.
 */
public final class ClearDataActionProvider implements je.a_2<Object> {
    public final AppComponent component;

    public ClearDataActionProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return this.component.new ClearDataActionComponentFactory();
    }
}
