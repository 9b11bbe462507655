/*
 * Builds a new add-to-home capability detector on each get(), passing it the Context the provider
 * supplies at that moment.
 */
package providers;

import android.content.Context;

import homescreen.AddToHomeCapabilityDetector;

/**
 * Dagger factory of the add-to-home capability detector.
 */
public final class AddToHomeCapabilityDetectorFactory implements od.c_2<AddToHomeCapabilityDetector> {
    public final je.a_2<Context> contextProvider;

    public AddToHomeCapabilityDetectorFactory(je.a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public AddToHomeCapabilityDetector get() {
        // The Context is fetched on every call, not kept from the constructor.
        return new AddToHomeCapabilityDetector(contextProvider.get());
    }
}
