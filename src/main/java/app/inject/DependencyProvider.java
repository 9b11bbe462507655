package app.inject;

import android.content.Context;

import app.browser.DefaultBrowserChecker;
import app.browser.DefaultBrowserInfo;

import javax.inject.Provider;

/**
 * Provides the default-browser detector: a DefaultBrowserChecker over the app context, one per get().
 */
public final class DependencyProvider implements je.a_2<DefaultBrowserInfo> {
    public final Provider<Context> contextProvider;

    public DependencyProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public DefaultBrowserInfo get() {
        return new DefaultBrowserChecker(contextProvider.get());
    }
}
