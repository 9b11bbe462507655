package app.di;

import android.content.Context;

import androidx.room.Room;
import androidx.work.WorkerFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import app.bookmarks.BookmarkLoader;
import app.bookmarks.BookmarkReader;
import app.bookmarks.BookmarkReaderImpl;
import app.bookmarks.NetscapeBookmarkHtmlCodec;
import app.bookmarks.RealBookmarksExporter;
import app.browser.preview.FileBasedWebViewPreviewGenerator;
import app.dispatch.DefaultDispatchers;
import app.dispatch.Dispatchers;
import app.browser.preview.FileBasedWebViewPreviewPersister;
import app.browser.preview.PreviewGenerator;
import app.browser.preview.PreviewPersister;
import app.file.AndroidFileDeleter;
import app.file.FileDeleter;
import app.inject.InjectorPlugin;
import app.inject.InjectorPluginSet;
import app.inject.InjectorPluginSetFactory;
import app.inject.PluginWorkerFactory;
import base.BaseActivity;
import com.galtevex.app.bookmarks.ui.BookmarksActivity;
import com.galtevex.app.global.db.AppDatabase;
import com.galtevex.app.onboarding.store.AppUserStageStore;
import com.galtevex.app.tabs.db.TabsDbSanitizer;
import com.galtevex.app.usage.app.AppDaysUsedRecorder;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.SetFactory;
import modules.TabsModule;
import pixels.TabPixelSender;
import tabs.TabRepositoryImpl;
import tabstate.TabStateStore;
import tabstore.TabDataStore;
import viewmodel.ViewModelProviderFactory;

/**
 * The app's object graph, written by hand in the form Dagger generates: it creates the generated
 * factories and providers, keeps the singletons and hands them to the Android components.
 */
public final class AppComponent {
    public final Context context;
    private final Provider<AppUserStageStore> appUserStageStoreProvider;
    private final Provider<AppDaysUsedRecorder> appDaysUsedRecorderProvider;
    private final Provider<InjectorPluginSet> injectorPluginSetProvider;
    private final Provider<WorkerFactory> workerFactoryProvider;
    private final Provider<AppDatabase> appDatabaseProvider;
    private final Provider<FileDeleter> fileDeleterProvider;
    private final Provider<PreviewPersister> previewPersisterProvider;
    private final Provider<PreviewGenerator> previewGeneratorProvider;
    private final Provider<TabRepositoryImpl> tabRepositoryProvider;
    private final Provider<TabsDbSanitizer> tabsDbSanitizerProvider;
    private final Provider<Set<ViewModelProviderFactory>> viewModelFactoryPluginsProvider;
    private final Provider<Dispatchers> dispatchersProvider;

    public AppComponent(Context context) {
        this.context = context;
        Provider<AppUserStageStore> userStageStore = () -> new AppUserStageStore(context);
        this.appUserStageStoreProvider = DoubleCheck.provider(userStageStore);
        Provider<AppDaysUsedRecorder> daysUsedRecorder = () -> new AppDaysUsedRecorder(context);
        this.appDaysUsedRecorderProvider = DoubleCheck.provider(daysUsedRecorder);
        SetFactory<InjectorPlugin> plugins = SetFactory.<InjectorPlugin>builder(0, 0).build();
        this.injectorPluginSetProvider = DoubleCheck.provider(new InjectorPluginSetFactory(plugins));
        Provider<WorkerFactory> workerFactory = () -> new PluginWorkerFactory(injectorPluginSetProvider.get());
        this.workerFactoryProvider = DoubleCheck.provider(workerFactory);
        Provider<AppDatabase> appDatabase = () -> Room.databaseBuilder(context, AppDatabase.class, "app.db").build();
        this.appDatabaseProvider = DoubleCheck.provider(appDatabase);
        Provider<FileDeleter> fileDeleter = AndroidFileDeleter::new;
        this.fileDeleterProvider = DoubleCheck.provider(fileDeleter);
        Provider<PreviewPersister> previewPersister = () -> new FileBasedWebViewPreviewPersister(context, fileDeleterProvider.get());
        this.previewPersisterProvider = DoubleCheck.provider(previewPersister);
        Provider<PreviewGenerator> previewGenerator = FileBasedWebViewPreviewGenerator::new;
        this.previewGeneratorProvider = DoubleCheck.provider(previewGenerator);
        Provider<TabRepositoryImpl> tabRepository = () -> new TabRepositoryImpl(appDatabaseProvider.get().getTabModel(),
                new TabDataStore(), previewPersisterProvider.get(), new TabPixelSender(), new TabStateStore(), new TabsModule());
        this.tabRepositoryProvider = DoubleCheck.provider(tabRepository);
        Provider<TabsDbSanitizer> tabsDbSanitizer = () -> new TabsDbSanitizer(tabRepositoryProvider.get());
        this.tabsDbSanitizerProvider = DoubleCheck.provider(tabsDbSanitizer);
        this.viewModelFactoryPluginsProvider = SetFactory.<ViewModelProviderFactory>builder(0, 0).build();
        this.dispatchersProvider = DoubleCheck.provider(DefaultDispatchers::new);
    }

    public AppDatabase appDatabase() {
        return appDatabaseProvider.get();
    }

    public PreviewPersister previewPersister() {
        return previewPersisterProvider.get();
    }

    public PreviewGenerator previewGenerator() {
        return previewGeneratorProvider.get();
    }

    public TabRepositoryImpl tabRepository() {
        return tabRepositoryProvider.get();
    }

    public TabsDbSanitizer tabsDbSanitizer() {
        return tabsDbSanitizerProvider.get();
    }

    public AppUserStageStore appUserStageStore() {
        return appUserStageStoreProvider.get();
    }

    public AppDaysUsedRecorder appDaysUsedRecorder() {
        return appDaysUsedRecorderProvider.get();
    }

    public WorkerFactory workerFactory() {
        return workerFactoryProvider.get();
    }

    public Dispatchers dispatchers() {
        return dispatchersProvider.get();
    }

    public Set<ViewModelProviderFactory> viewModelFactoryPlugins() {
        return viewModelFactoryPluginsProvider.get();
    }

    /**
     * Injects each Activity, Fragment, Service and Worker through the factory bound to its class.
     */
    @SuppressWarnings("unchecked")
    public AndroidInjector<Object> androidInjector() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> byClass = new HashMap<>();
        byClass.put(BookmarksActivity.class, (Provider) new BookmarkProvider(this));
        return (AndroidInjector<Object>) (AndroidInjector<?>) DispatchingAndroidInjector_Factory.newInstance(byClass, Collections.emptyMap());
    }

    /** What every BaseActivity gets injected: the ViewModel-factory plugins. */
    private void injectBaseActivity(BaseActivity activity) {
        activity.viewModelFactoryPlugins = viewModelFactoryPlugins();
    }

    /** The injector factory that hands out one injector for every instance of its class. */
    private static <T> Provider<AndroidInjector.Factory<?>> injectorFactory(AndroidInjector<T> injector) {
        AndroidInjector.Factory<T> factory = instance -> injector;
        return () -> factory;
    }

    // Bookmarks: the reader (import) and the exporter over the bookmarks table, one Netscape HTML
    // codec, and the bookmarks screen's injector.
    private final Provider<NetscapeBookmarkHtmlCodec> bookmarkCodecProvider = DoubleCheck.provider(NetscapeBookmarkHtmlCodec::new);
    private final Provider<BookmarkReader> bookmarkReaderProvider = DoubleCheck.provider(
            () -> new BookmarkReaderImpl(appContext().getContentResolver(), appDatabase().getBookmarkDao(), bookmarkCodecProvider.get()));
    private final Provider<BookmarkLoader> bookmarkLoaderProvider = DoubleCheck.provider(
            () -> new RealBookmarksExporter(appContext().getContentResolver(), appDatabase().getBookmarkDao(), bookmarkCodecProvider.get(), dispatchers()));

    /** The context, for the providers above (a field initializer can't name the constructor's final field). */
    private Context appContext() {
        return context;
    }

    public BookmarkReader bookmarkReader() {
        return bookmarkReaderProvider.get();
    }

    public BookmarkLoader bookmarkLoader() {
        return bookmarkLoaderProvider.get();
    }

    /** The bookmarks screen's injector factory, handed out by BookmarkProvider. */
    public final class BookmarkFactory implements AndroidInjector.Factory<BookmarksActivity> {
        @Override
        public AndroidInjector<BookmarksActivity> create(BookmarksActivity instance) {
            return activity -> {
                injectBaseActivity(activity);
                activity.bookmarkReader = bookmarkReader();
                activity.bookmarkLoader = bookmarkLoader();
                activity.bookmarkDao = appDatabase().getBookmarkDao();
                activity.dispatchers = dispatchers();
            };
        }
    }
}
