/*
 * Returns a new kind-0 factory, which builds FeedbackViewModel, on each get; SingletonHolder keeps
 * one shared provider.
 */
package app.feedback;

import od.c_2;

public final class ViewModelFactoryProvider implements c_2 {

    public static final class SingletonHolder {
        public static final ViewModelFactoryProvider instance = new ViewModelFactoryProvider();
    }

    @Override
    public Object get() {
        return new SwitchingViewModelFactory(0);
    }
}
