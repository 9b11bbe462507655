package app.di;

/**
 * Each get() call creates a new CookieManagerFactory as an inner instance of the AppComponent
 * given at construction.
 */
public final class CookieManagerProvider implements je.a_2<Object> {
    public final AppComponent component;

    public CookieManagerProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return this.component.new CookieManagerFactory();
    }
}
