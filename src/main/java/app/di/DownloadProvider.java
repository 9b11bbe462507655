package app.di;

/**
 * Each get() call creates a new DownloadFactory as an inner instance of the AppComponent given at
 * construction.
 */
public final class DownloadProvider implements je.a_2<Object> {
    public final AppComponent component;

    public DownloadProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return this.component.new DownloadFactory();
    }
}
