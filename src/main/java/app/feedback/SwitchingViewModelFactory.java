/*
 * ViewModel factory that picks which view model it can build from a kind number fixed at
 * construction, and returns null when the requested class cannot hold that model.
 */
package app.feedback;

import androidx.lifecycle.ViewModel;

import app.proxyui.ProxyViewModel;
import viewmodel.ViewModelProviderFactory;

public final class SwitchingViewModelFactory implements ViewModelProviderFactory {

    public final int kind;

    public SwitchingViewModelFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public <T extends ViewModel> T create(final Class<T> clazz) {
        final int i = kind;
        T t = null;
        // Kind 0 builds the feedback view model, any other kind the proxy view model
        switch (i) {
            case 0:
                // isAssignableFrom means a request for FeedbackViewModel or any of its supertypes,
                // including ViewModel, gets a new instance; any unrelated class leaves t null.
                if (clazz.isAssignableFrom(FeedbackViewModel.class)) {
                    t = (T) new FeedbackViewModel();
                }
                break;

            default:
                if (clazz.isAssignableFrom(ProxyViewModel.class)) {
                    t = (T) new ProxyViewModel();

                }
                break;
        }
        return t;
    }
}
