/*
 * Builds DefaultBrowserViewModel for the ViewModel provider framework from three injected
 * providers. Each create call pulls a detector, a pixel tracker and a settings store from the
 * providers and passes them to a new view model; the factory keeps no view model itself.
 */
package app.defaultbrowser;

import androidx.lifecycle.ViewModel;

import app.browser.DefaultBrowserInfo;
import app.settings.AppSettings;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import tracking.Pixel;

import viewmodel.ViewModelProviderFactory;

public final class ViewModelFactory
implements ViewModelProviderFactory {
    public final Provider<DefaultBrowserInfo> defaultBrowserDetector;
    public final Provider<AppSettings> installStore;
    public final Provider<Pixel> pixel;

    public ViewModelFactory(Provider<DefaultBrowserInfo> defaultBrowserDetector, Provider<Pixel> pixel, Provider<AppSettings> installStore) {
        Intrinsics.checkNotNullParameter(defaultBrowserDetector, "defaultBrowserDetector");
        Intrinsics.checkNotNullParameter(pixel, "pixel");
        Intrinsics.checkNotNullParameter(installStore, "installStore");
        this.defaultBrowserDetector = defaultBrowserDetector;
        this.pixel = pixel;
        this.installStore = installStore;
    }

    /**
     * A new instance is built for any class where isAssignableFrom holds, meaning
     * DefaultBrowserViewModel itself or a supertype such as ViewModel; every other class yields
     * null cast to T.
     */
    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        DefaultBrowserViewModel viewModel;
        if (modelClass.isAssignableFrom(DefaultBrowserViewModel.class)) {
            Object detectorObject = this.defaultBrowserDetector.get();
            // Fails at once if a provider returns null, instead of passing null into the view
            // model.
            Intrinsics.checkNotNullExpressionValue(detectorObject, "defaultBrowserDetector.get()");
            DefaultBrowserInfo detector = (DefaultBrowserInfo)detectorObject;
            Object pixelObject = this.pixel.get();
            Intrinsics.checkNotNullExpressionValue(pixelObject, "pixel.get()");
            Pixel pixelTracker = (Pixel)pixelObject;
            Object storeObject = this.installStore.get();
            Intrinsics.checkNotNullExpressionValue(storeObject, "installStore.get()");
            AppSettings store = (AppSettings)storeObject;
            // The argument order differs from this factory's constructor: the store comes before
            // the pixel tracker.
            viewModel = new DefaultBrowserViewModel(detector, store, pixelTracker);
        } else {
            viewModel = null;
        }
        return (T)viewModel;
    }
}
