package app.di;

/**
 * Each get() call creates a new BookmarkFactory as an inner instance of the AppComponent given at
 * construction.
 */
public final class BookmarkProvider implements je.a_2<Object> {
    public final AppComponent component;

    public BookmarkProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return this.component.new BookmarkFactory();
    }
}
