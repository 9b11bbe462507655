package app.di;

/**
 * Each get() call returns a new NotificationSchedulerComponentFactory, created as an inner
 * instance of the stored AppComponent.
 */
public final class NotificationSchedulerProvider implements je.a_2<Object> {
    public final AppComponent component;

    public NotificationSchedulerProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return this.component.new NotificationSchedulerComponentFactory();
    }
}
