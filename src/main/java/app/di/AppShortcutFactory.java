/*
 * Builds one of two objects on demand, picked by which constructor ran: an AppShortcut from a
 * context and an AppShortcutCreator, or a ViewModelFactory from three providers. The three
 * reference fields are shared by both modes and change meaning with id, so get() reads them under
 * different roles in each branch.
 */
package app.di;

import android.content.Context;

import shortcuts.ShortcutModule;
import app.defaultbrowser.ViewModelFactory;
import shortcutcreator.AppShortcutCreator;
import shortcutcreator.AppShortcutCreators;
import homeshortcut.AppShortcut;
import providers.PixelFactory;

public final class AppShortcutFactory implements od.c_2 {
    // Chosen by the constructor; selects which of the two objects get() builds.
    public final int id;
    public final je.a_2 contextProvider;
    public final Object module;
    public final je.a_2 shortcutCreatorProvider;

    public AppShortcutFactory(ShortcutModule module, je.a_2 contextProvider) {
        AppShortcutCreators instance = AppShortcutCreators.InstanceHolder.INSTANCE;
        this.id = 0;
        this.module = module;
        this.contextProvider = contextProvider;
        // The creator provider is always the static AppShortcutCreators.InstanceHolder.INSTANCE,
        // not a constructor argument.
        this.shortcutCreatorProvider = instance;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                ShortcutModule instance = (ShortcutModule) this.module;
                Context context = (Context) contextProvider.get();
                AppShortcutCreator appShortcutCreator = (AppShortcutCreator) this.shortcutCreatorProvider.get();
                // getClass() throws NullPointerException if the module is null, so a missing
                // module fails here before the shortcut is built.
                instance.getClass();
                ve.i_2.f(context, "context");
                ve.i_2.f(appShortcutCreator, "appShortcutCreator");
                return new AppShortcut(context, appShortcutCreator);
            default:
                // In mode 1 the fields hold the detector, pixel and install store providers, which
                // are passed on as providers rather than resolved here.
                je.a_2 defaultBrowserDetectorProvider = this.contextProvider;
                je.a_2 pixelProvider = this.shortcutCreatorProvider;
                je.a_2 installStoreProvider = (je.a_2) this.module;
                return new ViewModelFactory(defaultBrowserDetectorProvider, pixelProvider, installStoreProvider);
        }
    }

    public AppShortcutFactory(je.a_2 defaultBrowserDetectorProvider, PixelFactory pixelProvider, je.a_2 installStoreProvider) {
        this.id = 1;
        this.contextProvider = defaultBrowserDetectorProvider;
        this.shortcutCreatorProvider = pixelProvider;
        this.module = installStoreProvider;
    }
}
