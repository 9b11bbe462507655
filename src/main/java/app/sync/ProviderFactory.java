/*
 * One Dagger factory class serves two bindings, told apart by kind. Kind 0 builds an
 * AppConfigurationWorkerInjector from a configuration downloader, and any other kind builds a
 * ContextWorkerInjector from a Context.
 */
package app.sync;

import android.content.Context;

import config.ConfigurationDownloader;

import dagger.internal.Factory;

import javax.inject.Provider;

import workers.ContextWorkerInjector;

public final class ProviderFactory
implements Factory {
    public final int kind;
    /**
     * Untyped, so the values it returns must match kind, or the cast in get throws
     * ClassCastException.
     */
    public final Provider provider;

    public ProviderFactory(Provider provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        Object result;
        switch (this.kind) {
            case 0: {
                ConfigurationDownloader downloader = (ConfigurationDownloader)this.provider.get();
                result = new AppConfigurationWorkerInjector(downloader);
                break;
            }
            default: {
                Context context = (Context)this.provider.get();
                result = new ContextWorkerInjector(context);
            }
        }
        return result;
    }
}
