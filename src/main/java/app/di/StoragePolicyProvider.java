package app.di;

/**
 * Each get() call creates a new StoragePolicyFactory as an inner instance of the AppComponent
 * given at construction.
 */
public final class StoragePolicyProvider implements je.a_2<Object> {
    public final AppComponent component;

    public StoragePolicyProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return this.component.new StoragePolicyFactory();
    }
}
