package app.proxyui;

import androidx.lifecycle.ViewModel;

/**
 * The proxy screen's view model, built by SwitchingViewModelFactory's other kind. Its callers use
 * nothing of it beyond its no-argument constructor.
 */
public final class ProxyViewModel extends ViewModel {
}
