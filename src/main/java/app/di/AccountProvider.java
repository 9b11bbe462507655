/*
 * Each get() call creates a new AccountFactory as an inner instance of the AppComponent given at
 * construction.
 */
package app.di;

public final class AccountProvider implements je.a_2<Object> {
    public final AppComponent component;

    public AccountProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return this.component.new AccountFactory();
    }
}
