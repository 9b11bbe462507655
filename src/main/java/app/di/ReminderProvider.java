package app.di;

/**
 * Each get() call creates a new ReminderFactory as an inner instance of the AppComponent given at
 * construction.
 */
public final class ReminderProvider implements je.a_2<Object> {
    public final AppComponent component;

    public ReminderProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return this.component.new ReminderFactory();
    }
}
