/*
 * Wires the browser's services into one object graph and gives each Android screen, service and
 * worker its dependencies. Field initializers run first, then the constructor body, and most
 * objects sit behind a DoubleCheck provider, so each is built on its first get() and shared after
 * that. Public accessors such as appDatabase(), tabRepository() and rxPixelSender() are how other
 * code reaches the graph. androidInjector() maps each component class to an inject method, and
 * every BaseActivity receives the set of ViewModel-factory plugins. Lambdas and bound method
 * references such as this::dispatchers read other fields only when called, so the order of
 * declarations matters only where a field is read directly.
 */
package app.di;

import android.content.Context;
import android.webkit.CookieManager;

import androidx.room.Room;
import androidx.work.WorkerFactory;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import app.browser.events.BrowserWebViewClient;
import app.bookmarks.BookmarkRepository;
import app.bookmarks.BookmarkRepositoryImpl;
import app.bookmarks.BookmarkReaderImpl;
import app.bookmarks.NetscapeBookmarkHtmlCodec;
import app.bookmarks.RealBookmarksExporter;
import app.browser.preview.FileBasedWebViewPreviewGenerator;
import app.bus.EventBus;
import app.certificates.CertificateValidator;
import app.crash.CrashStats;
import app.dispatch.DefaultDispatchers;
import app.dispatch.Dispatchers;
import app.errors.ErrorReporter;
import app.browser.preview.FileBasedWebViewPreviewPersister;
import app.browser.preview.PreviewGenerator;
import app.browser.preview.PreviewPersister;
import app.file.AndroidFileDeleter;
import app.file.FileDeleter;
import app.inject.InjectorPlugin;
import app.inject.InjectorPluginSet;
import app.inject.InjectorPluginSetFactory;
import app.inject.PluginWorkerFactory;
import app.intents.IntentResolver;
import app.links.LinkClassifier;
import app.navigation.NavigationHandler;
import app.navigation.NavigationTracker;
import app.resources.ResourceInterceptor;
import app.settings.BrowserSettings;
import app.state.PageState;
import app.webview.BrowserWebViewDelegate;
import app.webview.WebViewDelegate;
import base.BaseActivity;
import certs.BundledCertificatesKt;
import certs.SetCertificateLookup;
import favicon.FaviconManager;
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
import timber.log.Timber;
import tracking.Pixel;
import viewmodel.ViewModelProviderFactory;
import app.feedback.ViewModelFactoryProvider;
import feedback.FeedbackService;
import feedback.FeedbackSubmitter;
import feedback.FeedbackActivity;
import com.galtevex.app.market.MarketActivity;
import com.galtevex.app.proxy.ProxySwitcherActivity;
import retrofit2.Retrofit;
import appicon.ChangeIconViewModelFactory;
import com.galtevex.app.history.ui.HistoryActivity;
import com.galtevex.app.icon.ui.ChangeIconActivity;
import com.galtevex.app.settings.SettingsActivity;
import com.galtevex.app.location.ui.LocationPermissionsActivity;
import icons.AppIconModifier;
import icons.AppIconPreferences;
import locationpermissions.LocationPermissionsRepository;
import permissions.LocationPermissionsViewModelFactory;
import app.browser.DefaultBrowserInfo;
import app.defaultrole.DefaultRoleBrowserDialog;
import app.inject.DependencyProvider;
import app.onboarding.OnboardingProviderFactory;
import app.pages.DefaultViewFactory;
import app.pages.FactoryProvider;
import app.proxy2.SwitchingFactory;
import app.settings.AppSettings;
import com.galtevex.app.onboarding.ui.OnboardingActivity;
import com.galtevex.app.splash.SplashActivity;
import referrer.AppReferrerStateListener;
import stage.UserStage;
import android.app.job.JobScheduler;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.WorkManager;
import app.browser.events.DataManager;
import app.email.EmailStore;
import app.email.EncryptedEmailStore;
import app.sync.ProviderFactory;
import cleardata.ClearDataAction;
import clearing.AppCacheClearer;
import clearing.ClearingStore;
import clearing.DataClearerTimeKeeper;
import com.galtevex.app.fire.AutomaticDataClearer;
import com.galtevex.app.fire.DataClearerForegroundAppRestartPixel;
import com.galtevex.app.global.job.AppConfigurationSyncer;
import com.galtevex.app.job.AppConfigurationJobService;
import com.galtevex.app.notification.NotificationScheduler;
import com.galtevex.app.statistics.api.PixelService;
import com.galtevex.app.statistics.api.RxPixelSender;
import config.AppConfigurationDownloader;
import config.AppConfigurationService;
import config.ConfigurationDownloader;
import eb.InstalledAppInfo;
import geolocation.GeoLocationPermissions;
import install.AppInstallStore;
import modules.NotificationModule;
import notification.PrivacyProtectionNotification;
import providers.AddToHomeCapabilityDetectorFactory;
import providers.NotificationDaoFactory;
import providers.PixelFactory;
import settings.SettingsDataStore;
import settings.SettingsSharedPreferences;
import statistics.PixelModule;
import statsdb.StatisticsSharedPreferences;
import storage.Store;
import storage.StorageModule;
import store.EventStore;
import variants.VariantManager;
import app.ui.adapter.ServiceProvider;
import app.userstage.SwitchingProvider;
import com.squareup.moshi.Moshi;
import ec.MarketViewModelFactory;
import fireproof.FireproofWebsiteRepository;
import modules.AppModule;
import network.NetworkModule;
import okhttp3.OkHttpClient;

/**
 * The app's object graph, written by hand in the form Dagger generates: it creates the generated
 * factories and providers, keeps the singletons and hands them to the Android components.
 */
public final class AppComponent {
    /**
     * Set as the constructor's first statement, but the field initializers further down run before
     * it, so they must never read it directly. They reach it through appContext() inside lambdas,
     * which only run at a later get().
     */
    public final Context context;
    /**
     * Each provider field in this group is assigned once in the constructor, nearly all as a
     * DoubleCheck: its first get() builds the object under a lock, and every later get() returns
     * that same instance.
     */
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
    private final Provider<FaviconManager> faviconManagerProvider;
    private final Provider<Pixel> pixelProvider;
    private final Provider<BrowserSettings> browserSettingsProvider;
    private final Provider<CertificateValidator> certificateValidatorProvider;
    private final Provider<IntentResolver> intentResolverProvider;
    private final Provider<LinkClassifier> linkClassifierProvider;
    private final Provider<ResourceInterceptor> resourceInterceptorProvider;
    private final Provider<CrashStats> crashStatsProvider;
    private final Provider<ErrorReporter> errorReporterProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<WebViewDelegate> webViewDelegateProvider;
    private final Provider<NavigationHandler> navigationHandlerProvider;
    private final Provider<FeedbackSubmitter> feedbackSubmitterProvider;

    /**
     * By the time this body runs, every field with an initializer below is already set, so
     * configurationDownloaderProvider, pagesViewModelFactoryProvider and the other plugin
     * providers can be passed in here. The lambdas created here put off each build until the first
     * get().
     */
    public AppComponent(Context context) {
        this.context = context;
        // The store needs the database and the dispatchers. It reaches them through accessors
        // inside the lambda, so it does not matter that appDatabaseProvider and
        // dispatchersProvider are assigned further down.
        Provider<AppUserStageStore> userStageStore = () -> new AppUserStageStore(appDatabase().getUserStageDao(), dispatchers());
        this.appUserStageStoreProvider = DoubleCheck.provider(userStageStore);
        Provider<AppDaysUsedRecorder> daysUsedRecorder = () -> new AppDaysUsedRecorder(context);
        this.appDaysUsedRecorderProvider = DoubleCheck.provider(daysUsedRecorder);
        // builder(4, 0) sizes the set for four single providers and no collection providers,
        // matching the four addProvider calls. The two worker injectors take
        // this::notificationScheduler and this::clearDataAction as suppliers, so those graphs are
        // built only when a worker asks for them.
        SetFactory<InjectorPlugin> plugins = SetFactory.<InjectorPlugin>builder(4, 0)
                .addProvider(new ProviderFactory(configurationDownloaderProvider, 0))
                .addProvider(new ProviderFactory(() -> context, 1))
                .addProvider(() -> new NotificationScheduler.WorkerInjector(this::notificationScheduler, NotificationManagerCompat.from(context)))
                .addProvider(() -> new AutomaticDataClearer.WorkerInjector(this::clearDataAction, this::settingsDataStore))
                .build();
        // Wrapping the plugin set in DoubleCheck assembles it once, so every worker the
        // PluginWorkerFactory creates sees the same injectors.
        this.injectorPluginSetProvider = DoubleCheck.provider(new InjectorPluginSetFactory(plugins));
        // Reads injectorPluginSetProvider inside the lambda. That field is final and is assigned
        // on the line above, so it is already set when the lambda is made.
        Provider<WorkerFactory> workerFactory = () -> new PluginWorkerFactory(injectorPluginSetProvider.get());
        this.workerFactoryProvider = DoubleCheck.provider(workerFactory);
        // One Room database file, "app.db", for the whole app. Every DAO used in this class,
        // including the tab model, bookmarks, history, fireproof sites, location permissions,
        // notifications and pixels, comes from this single instance.
        Provider<AppDatabase> appDatabase = () -> Room.databaseBuilder(context, AppDatabase.class, "app.db").build();
        this.appDatabaseProvider = DoubleCheck.provider(appDatabase);
        Provider<FileDeleter> fileDeleter = AndroidFileDeleter::new;
        this.fileDeleterProvider = DoubleCheck.provider(fileDeleter);
        // The persister gets the shared FileDeleter. It reads it through fileDeleterProvider at
        // first get, which is why fileDeleterProvider is assigned just above.
        Provider<PreviewPersister> previewPersister = () -> new FileBasedWebViewPreviewPersister(context, fileDeleterProvider.get());
        this.previewPersisterProvider = DoubleCheck.provider(previewPersister);
        Provider<PreviewGenerator> previewGenerator = FileBasedWebViewPreviewGenerator::new;
        this.previewGeneratorProvider = DoubleCheck.provider(previewGenerator);
        // previewPersisterProvider::get evaluates the field here, so it must already be assigned,
        // which the lines above ensure. The tab-model lambda instead defers the database open to
        // the first get.
        Provider<TabRepositoryImpl> tabRepository = new NotificationSchedulerFactory(() -> appDatabaseProvider.get().getTabModel(),
                TabDataStore::new, previewPersisterProvider::get, TabPixelSender::new, TabStateStore::new, TabsModule::new);
        this.tabRepositoryProvider = DoubleCheck.provider(tabRepository);
        // The sanitizer works on the same TabRepositoryImpl instance that tabRepository() returns.
        Provider<TabsDbSanitizer> tabsDbSanitizer = () -> new TabsDbSanitizer(tabRepositoryProvider.get());
        this.tabsDbSanitizerProvider = DoubleCheck.provider(tabsDbSanitizer);
        // This set is not wrapped in DoubleCheck, so each get() assembles it again from its six
        // providers and the one collection provider. screenViewModelFactories() and
        // marketViewModelFactoryProvider build new factory objects on each such call.
        this.viewModelFactoryPluginsProvider = SetFactory.<ViewModelProviderFactory>builder(6, 1)
                .addProvider(ViewModelFactoryProvider.SingletonHolder.instance)
                .addProvider(pagesViewModelFactoryProvider)
                .addProvider(defaultBrowserViewModelFactoryProvider)
                .addProvider(stageViewModelFactoryProvider)
                .addProvider(userStageViewModelFactoryProvider)
                .addProvider(marketViewModelFactoryProvider)
                .addCollectionProvider(this::screenViewModelFactories)
                .build();
        // The dispatchers are shared by the user-stage store, the bookmark exporter, the WebView
        // client and the tab view models.
        this.dispatchersProvider = DoubleCheck.provider(DefaultDispatchers::new);
        this.faviconManagerProvider = DoubleCheck.provider(() -> new FaviconManager(context));
        // Pixels: stored in pixel_store and sent by the RxPixelSender (background work, below).
        this.pixelProvider = DoubleCheck.provider(new PixelFactory(() -> rxPixelSender()));
        this.browserSettingsProvider = DoubleCheck.provider(BrowserSettings::new);
        // Reads the bundled certificates from the app's assets on the first get only, then keeps
        // the one validator for every tab's WebView client.
        Provider<CertificateValidator> certificateValidator = () -> new CertificateValidator(
                new SetCertificateLookup(BundledCertificatesKt.bundledCertificates(context.getAssets())));
        this.certificateValidatorProvider = DoubleCheck.provider(certificateValidator);
        this.intentResolverProvider = DoubleCheck.provider(() -> new IntentResolver(context));
        this.linkClassifierProvider = DoubleCheck.provider(LinkClassifier::new);
        this.resourceInterceptorProvider = DoubleCheck.provider(ResourceInterceptor::new);
        this.crashStatsProvider = DoubleCheck.provider(() -> new CrashStats(context));
        this.errorReporterProvider = DoubleCheck.provider(ErrorReporter::new);
        this.eventBusProvider = DoubleCheck.provider(EventBus::new);
        this.webViewDelegateProvider = DoubleCheck.provider(BrowserWebViewDelegate::new);
        // CookieManager.getInstance() is called when the handler is first built, not when the
        // component is built. The same handler is also the third-party cookie manager passed to
        // data clearing.
        this.navigationHandlerProvider = DoubleCheck.provider(() -> new NavigationHandler(CookieManager.getInstance()));
        // Feedback: the submitter posts to the app's feedback endpoint.
        Provider<FeedbackSubmitter> feedbackSubmitter = () -> new FeedbackSubmitter(new Retrofit.Builder()
                .baseUrl(FeedbackService.BASE_URL).build().create(FeedbackService.class));
        // The Retrofit instance and its FeedbackService are made on the first get, which happens
        // when a FeedbackActivity is injected.
        this.feedbackSubmitterProvider = DoubleCheck.provider(feedbackSubmitter);
    }

    /**
     * This accessor and the plain ones after it return their provider's value. Because those
     * providers are DoubleCheck, repeated calls give the same instance.
     */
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

    public Pixel pixel() {
        return pixelProvider.get();
    }

    public FaviconManager faviconManager() {
        return faviconManagerProvider.get();
    }

    /** A browser tab's WebView client, whose coroutines run in the tab's scope. */
    public BrowserWebViewClient browserWebViewClient(CoroutineScope scope) {
        // A new client on every call. NavigationTracker and PageState are fresh for each tab,
        // while the settings, validator, resolvers, crash stats, event bus, delegate and
        // navigation handler are singletons shared by all tabs. The scope ties the client's
        // coroutines to its tab.
        return new BrowserWebViewClient(browserSettingsProvider.get(), certificateValidatorProvider.get(),
                intentResolverProvider.get(), linkClassifierProvider.get(), resourceInterceptorProvider.get(),
                crashStatsProvider.get(), errorReporterProvider.get(), CookieManager.getInstance(), eventBusProvider.get(),
                new NavigationTracker(), webViewDelegateProvider.get(), navigationHandlerProvider.get(), scope,
                dispatchers(), new PageState());
    }

    public CrashStats crashStats() {
        return crashStatsProvider.get();
    }

    public Set<ViewModelProviderFactory> viewModelFactoryPlugins() {
        return viewModelFactoryPluginsProvider.get();
    }

    /**
     * Injects each Activity, Fragment, Service and Worker through the factory bound to its class.
     */
    @SuppressWarnings("unchecked")
    public AndroidInjector<Object> androidInjector() {
        // A new map and a new dispatching injector on every call. Lookup is by the instance's own
        // class, so a screen whose class has no entry gets no injection here, even if its
        // superclass has one.
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> byClass = new HashMap<>();
        byClass.put(FeedbackActivity.class, injectorFactory(this::injectFeedbackActivity));
        // The raw cast lets BookmarkProvider, which receives this component, sit in the map beside
        // the injectorFactory entries. It hands out BookmarkFactory.
        byClass.put(BookmarksActivity.class, (Provider) new BookmarkProvider(this));
        byClass.put(HistoryActivity.class, (Provider) new HistoryProvider(this));
        // Change icon, onboarding and splash need only the plugin set. Their ViewModel factories
        // come from that set.
        byClass.put(ChangeIconActivity.class, injectorFactory(this::injectBaseActivity));
        byClass.put(LocationPermissionsActivity.class, injectorFactory(this::injectLocationPermissionsActivity));
        byClass.put(OnboardingActivity.class, injectorFactory(this::injectBaseActivity));
        byClass.put(SplashActivity.class, injectorFactory(this::injectBaseActivity));
        // The proxy switcher and the market: what every BaseActivity gets.
        byClass.put(ProxySwitcherActivity.class, injectorFactory(this::injectBaseActivity));
        byClass.put(MarketActivity.class, injectorFactory(this::injectBaseActivity));
        byClass.put(SettingsActivity.class, injectorFactory(this::injectSettingsActivity));
        byClass.put(AppConfigurationJobService.class, injectorFactory(this::injectAppConfigurationJobService));
        // The second map is for string-keyed factories and is empty. The double cast is needed
        // because newInstance returns a DispatchingAndroidInjector of a generic type, not
        // AndroidInjector<Object>.
        return (AndroidInjector<Object>) (AndroidInjector<?>) DispatchingAndroidInjector_Factory.newInstance(byClass, Collections.emptyMap());
    }

    /** What every BaseActivity gets injected: the ViewModel-factory plugins. */
    private void injectBaseActivity(BaseActivity activity) {
        // Reads the plugin set through viewModelFactoryPlugins(), so each injected activity gets a
        // newly assembled set, though the singletons inside it are shared.
        activity.viewModelFactoryPlugins = viewModelFactoryPlugins();
    }

    /** The feedback screen: the ViewModel-factory plugins and the feedback submitter. */
    private void injectFeedbackActivity(FeedbackActivity activity) {
        // Base injection comes first, then the screen's own fields. The other inject methods
        // follow the same order.
        injectBaseActivity(activity);
        activity.feedbackSubmitter = feedbackSubmitterProvider.get();
    }

    /** The settings screen: the ViewModel-factory plugins, the settings it writes and the default-browser detector. */
    private void injectSettingsActivity(SettingsActivity activity) {
        injectBaseActivity(activity);
        // The settings screen gets the same SettingsDataStore instance that the notification and
        // data-clearing providers read.
        activity.settingsDataStore = settingsDataStoreProvider.get();
        activity.defaultBrowserDetector = defaultBrowserDetectorProvider.get();
    }

    /** The injector factory that hands out one injector for every instance of its class. */
    private static <T> Provider<AndroidInjector.Factory<?>> injectorFactory(AndroidInjector<T> injector) {
        // The factory ignores the instance it is given and always returns the same injector. For
        // example, two SplashActivity launches both pass through one injectBaseActivity reference.
        AndroidInjector.Factory<T> factory = instance -> injector;
        return () -> factory;
    }

    // Bookmarks: the repository over the reader (import) and the exporter of the bookmarks table, one
    // Netscape HTML codec, and the bookmarks screen's injector.
    private final Provider<NetscapeBookmarkHtmlCodec> bookmarkCodecProvider = DoubleCheck.provider(NetscapeBookmarkHtmlCodec::new);
    /**
     * The reader and the exporter share one codec instance and read the bookmark DAO from the same
     * database. The repository is built once, on the first bookmarkRepository() call.
     */
    private final Provider<BookmarkRepository> bookmarkRepositoryProvider = DoubleCheck.provider(() -> new BookmarkRepositoryImpl(
            new BookmarkReaderImpl(appContext().getContentResolver(), appDatabase().getBookmarkDao(), bookmarkCodecProvider.get()),
            new RealBookmarksExporter(appContext().getContentResolver(), appDatabase().getBookmarkDao(), bookmarkCodecProvider.get(), dispatchers())));

    /** The context, for the providers above (a field initializer can't name the constructor's final field). */
    private Context appContext() {
        // Returns null if it is called while field initializers are still running, so every
        // initializer only calls it from a lambda or bound method reference that runs after
        // construction.
        return context;
    }

    /**
     * Gives the bookmarks screen's injector the same repository instance as any other caller.
     */
    public BookmarkRepository bookmarkRepository() {
        return bookmarkRepositoryProvider.get();
    }

    /** The bookmarks screen's injector factory, handed out by BookmarkProvider. */
    public final class BookmarkFactory implements AndroidInjector.Factory<BookmarksActivity> {
        /**
         * create ignores the activity it is passed. The returned injector works on whatever
         * activity it is later handed.
         */
        @Override
        public AndroidInjector<BookmarksActivity> create(BookmarksActivity instance) {
            // Sets the plugin set first, then the repository, the bookmark DAO and the
            // dispatchers, all from the component's singletons.
            return activity -> {
                injectBaseActivity(activity);
                activity.bookmarkRepository = bookmarkRepository();
                activity.bookmarkDao = appDatabase().getBookmarkDao();
                activity.dispatchers = dispatchers();
            };
        }
    }
    // History, change icon and site location permissions: their ViewModel-factory plugins (the
    // history one built here, with its providers as lambdas), the location permissions repository
    // over the locationPermissions table, and the screens' injectors.
    private final Provider<LocationPermissionsRepository> locationPermissionsRepositoryProvider = DoubleCheck.provider(
            () -> new LocationPermissionsRepository(appDatabase().getLocationPermissionDao()));

    /**
     * One repository over the location-permission DAO, shared by its ViewModel factory and by the
     * geolocation permissions that data clearing uses.
     */
    public LocationPermissionsRepository locationPermissionsRepository() {
        return locationPermissionsRepositoryProvider.get();
    }

    /**
     * Builds three new factory objects on each call, and the plugin set calls it every time it is
     * assembled. The DoubleCheck cast holds because DoubleCheck.provider returns a DoubleCheck,
     * and the history factory then reads the same favicon manager.
     */
    private Set<ViewModelProviderFactory> screenViewModelFactories() {
        return new HashSet<>(Arrays.asList(
                (ViewModelProviderFactory) new ServiceProvider(() -> appDatabase().getHistoryDao(), (DoubleCheck) faviconManagerProvider,
                        this::dispatchers).get(),
                new ChangeIconViewModelFactory(() -> new AppIconPreferences(context), this::pixel, () -> new AppIconModifier(context)),
                new LocationPermissionsViewModelFactory(this::locationPermissionsRepository, this::dispatchers)));
    }

    /** The history screen's injector factory, handed out by HistoryProvider. */
    public final class HistoryFactory implements AndroidInjector.Factory<HistoryActivity> {
        @Override
        public AndroidInjector<HistoryActivity> create(HistoryActivity instance) {
            // The history screen needs only the plugin set. Its history ViewModel factory comes
            // from screenViewModelFactories().
            return AppComponent.this::injectBaseActivity;
        }
    }

    /** The site location permissions screen: the ViewModel-factory plugins and the favicon manager. */
    private void injectLocationPermissionsActivity(LocationPermissionsActivity activity) {
        // The favicon manager is the same singleton that the history ViewModel factory uses.
        injectBaseActivity(activity);
        activity.faviconManager = faviconManager();
    }

    // Onboarding, the default-browser prompt and the user stage: the user stage (the stage store),
    // the default-browser detector, the install store, the pages' layout manager (OnboardingProviderFactory
    // kind 0), and the ViewModel factories handed to the plugin set: the pages' (FactoryProvider id 0),
    // the default-browser prompt's and the user-stage one's (SwitchingFactory kind 0).
    private final Provider<UserStage> userStageProvider = this::appUserStageStore;
    /**
     * One referrer listener, shared by the stage, user-stage and market ViewModel factories.
     */
    private final Provider<AppReferrerStateListener> referrerStateListenerProvider = DoubleCheck.provider(AppReferrerStateListener::new);
    /**
     * What defaultBrowserDetector() and the settings screen receive. The context is passed as a
     * supplier because the field itself is still null at this point.
     */
    private final DependencyProvider defaultBrowserDetectorProvider = new DependencyProvider(this::appContext);
    /**
     * The this. prefix makes a read of a field declared further down legal, and the lambda delays
     * that read until get(), by which time appInstallStoreProvider is set.
     */
    private final Provider<AppSettings> appSettingsProvider = () -> this.appInstallStoreProvider.get();
    /**
     * Takes defaultBrowserDetectorProvider as an object, so that field must be declared above it,
     * as it is. The role check arrives as a supplier that makes a new DefaultRoleBrowserDialog on
     * each call.
     */
    private final OnboardingProviderFactory pageLayoutManagerProvider = new OnboardingProviderFactory(new OnboardingModule(),
            () -> new DefaultRoleBrowserDialog(appContext()), DefaultViewFactory::new, defaultBrowserDetectorProvider);
    @SuppressWarnings({"unchecked", "rawtypes"})
    private final Provider<ViewModelProviderFactory> pagesViewModelFactoryProvider =
            (Provider) new FactoryProvider(userStageProvider, pageLayoutManagerProvider, this::dispatchers, 0);
    @SuppressWarnings({"unchecked", "rawtypes"})
    private final Provider<ViewModelProviderFactory> defaultBrowserViewModelFactoryProvider = (Provider) new AppShortcutFactory(
            defaultBrowserDetectorProvider::get, new PixelFactory(this::rxPixelSender), appSettingsProvider::get);
    @SuppressWarnings({"unchecked", "rawtypes"})
    private final Provider<ViewModelProviderFactory> stageViewModelFactoryProvider =
            (Provider) new SwitchingFactory(userStageProvider, referrerStateListenerProvider, 0);

    public DefaultBrowserInfo defaultBrowserDetector() {
        return defaultBrowserDetectorProvider.get();
    }

    public SettingsDataStore settingsDataStore() {
        return settingsDataStoreProvider.get();
    }

    /**
     * Returns the AppInstallStore singleton through appSettingsProvider.
     */
    public AppSettings appSettings() {
        return appSettingsProvider.get();
    }

    // Background work: configuration sync, notifications, data clearing, pixels, email store, and the
    // generated factories' other targets.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private final Provider<WorkManager> workManagerProvider = DoubleCheck.provider((Provider) new ServiceProvider(new AppModule(),
            this::appContext, this::workerFactory, 4));
    /**
     * The settings store shared by the settings screen, the notifications, data clearing and the
     * automatic clearer's worker injector.
     */
    private final Provider<SettingsDataStore> settingsDataStoreProvider = DoubleCheck.provider(() -> new SettingsSharedPreferences(appContext()));
    private final Provider<AppSettings> appInstallStoreProvider = DoubleCheck.provider(() -> new AppInstallStore(appContext()));
    /**
     * The downloader's service comes from mainRetrofit(), so the first configuration download also
     * builds the OkHttp client, Moshi and Retrofit. The constructor's first plugin provider reads
     * this field.
     */
    private final Provider<ConfigurationDownloader> configurationDownloaderProvider = DoubleCheck.provider(() -> new AppConfigurationDownloader(
            mainRetrofit().create(AppConfigurationService.class), appContext()));
    /**
     * The syncer schedules through the shared WorkManager rather than the job scheduler that
     * AppConfigurationJobService is given.
     */
    private final Provider<AppConfigurationSyncer> appConfigurationSyncerProvider = DoubleCheck.provider(() -> new AppConfigurationSyncer(workManagerProvider.get()));
    /**
     * Not cached itself. The three notification providers below share this one factory object, and
     * with it one database.
     */
    private final NotificationDaoFactory notificationDaoFactory = new NotificationDaoFactory(this::appDatabase);
    private final UseOurAppNotificationFactory useOurAppNotificationFactory = new UseOurAppNotificationFactory(new NotificationModule(),
            this::appContext, notificationDaoFactory, settingsDataStoreProvider::get, new AddToHomeCapabilityDetectorFactory(this::appContext));
    /**
     * Typed Object, so notificationScheduler() is where its product's type is checked.
     */
    private final Provider<Object> clearDataNotificationProvider = DoubleCheck.provider(new NotificationProviderFactory(new NotificationModule(),
            this::appContext, notificationDaoFactory, settingsDataStoreProvider::get));
    private final Provider<PrivacyProtectionNotification> privacyProtectionNotificationProvider = DoubleCheck.provider(
            () -> new PrivacyProtectionNotification(appContext(), notificationDaoFactory.get()));
    /**
     * DoubleCheck.provider(useOurAppNotificationFactory) runs once, while this field is
     * initialized, so that notification is cached inside the scheduler's wiring. Every provider
     * passed here is declared above, as method references need.
     */
    private final Provider<Object> notificationSchedulerProvider = DoubleCheck.provider(new NotificationSchedulerFactory(new NotificationModule(),
            workManagerProvider::get, clearDataNotificationProvider::get, privacyProtectionNotificationProvider::get,
            DoubleCheck.provider(useOurAppNotificationFactory)::get, appInstallStoreProvider::get));
    // The sites' location permissions (LocationPermissionsFactory): clearing keeps the fireproof sites'.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private final Provider<GeoLocationPermissions> geoLocationPermissionsProvider = (Provider) new LocationPermissionsFactory(new StorageModule(),
            this::appContext, this::locationPermissionsRepository, this::fireproofWebsiteRepository, this::dispatchers);
    /**
     * clearing.CookieManager is fully qualified because the name CookieManager already refers to
     * the imported WebView class. This provider is not wrapped in DoubleCheck either, and both the
     * clearer and the worker injector call clearDataAction() or this provider.
     */
    private final Provider<Object> clearDataActionProvider = new ClearDataActionFactory(new StorageModule(), this::appContext, DataManager::new,
            () -> new ClearingStore(appContext()), this::tabRepository, settingsDataStoreProvider::get,
            () -> new clearing.CookieManager(CookieManager.getInstance(), fireproofWebsiteRepository()), () -> new AppCacheClearer(appContext(), fileDeleter()),
            geoLocationPermissionsProvider::get, this::thirdPartyCookieManager);
    /**
     * Kind 0 of AutomaticDataClearerFactory, built once, over the shared WorkManager, settings and
     * clear-data action, plus a new time keeper and restart pixel.
     */
    private final Provider<Object> automaticDataClearerProvider = DoubleCheck.provider(new AutomaticDataClearerFactory(new StorageModule(),
            workManagerProvider::get, settingsDataStoreProvider::get, clearDataActionProvider::get, DataClearerTimeKeeper::new,
            DataClearerForegroundAppRestartPixel::new, 0));
    /**
     * The same factory class with kind 1 builds the pixel sender from the pixel service,
     * statistics preferences, variant manager, installed-app info and pixel DAO. pixel() and the
     * prompt's PixelFactory both end up here.
     */
    private final Provider<Object> rxPixelSenderProvider = DoubleCheck.provider(new AutomaticDataClearerFactory(new PixelModule(),
            () -> mainRetrofit().create(PixelService.class), () -> new StatisticsSharedPreferences(appContext()),
            VariantManager::new, () -> new InstalledAppInfo(appContext()), () -> appDatabase().getPixelDao(), 1));
    /**
     * One encrypted email store, built on the first emailStore() call.
     */
    private final Provider<EmailStore> emailStoreProvider = DoubleCheck.provider(() -> new EncryptedEmailStore(appContext()));
    private final Provider<Store> storeProvider = DoubleCheck.provider(Store::new);
    /** The component's services by class, for the code that looks one up (HelperFactory). */
    public final Map<Class<?>, Object> services = Collections.singletonMap(EventStore.class, new EventStore());

    /** For the providers above (a field initializer can't read the constructor's final fields). */
    private FileDeleter fileDeleter() {
        // Lets field-initializer lambdas reach the FileDeleter, whose provider is assigned only in
        // the constructor body.
        return fileDeleterProvider.get();
    }

    /** The WebView client's navigation handler, the third-party cookie manager. */
    private NavigationHandler thirdPartyCookieManager() {
        // Data clearing passes this method reference as its third-party cookie manager, so it gets
        // the same NavigationHandler instance as every WebView client.
        return navigationHandlerProvider.get();
    }

    public Store getStorage() {
        return storeProvider.get();
    }

    /**
     * Built on first call. Building it also builds the WorkManager and the worker factory with its
     * plugin set.
     */
    public AppConfigurationSyncer appConfigurationSyncer() {
        return appConfigurationSyncerProvider.get();
    }

    /**
     * The provider is typed Object, so this cast is where a factory of another type would show up,
     * as a ClassCastException. The same holds for the three casting accessors below.
     */
    public NotificationScheduler notificationScheduler() {
        return (NotificationScheduler) notificationSchedulerProvider.get();
    }

    public ClearDataAction clearDataAction() {
        return (ClearDataAction) clearDataActionProvider.get();
    }

    public AutomaticDataClearer automaticDataClearer() {
        return (AutomaticDataClearer) automaticDataClearerProvider.get();
    }

    public RxPixelSender rxPixelSender() {
        return (RxPixelSender) rxPixelSenderProvider.get();
    }

    public EmailStore emailStore() {
        return emailStoreProvider.get();
    }

    /** The job service of the old configuration sync: the system's job scheduler. */
    private void injectAppConfigurationJobService(AppConfigurationJobService service) {
        // Looks the system service up by name on each injection and casts it to JobScheduler.
        service.jobScheduler = (JobScheduler) appContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    /**
     * The injector factories the generated *Provider classes hand out. The Android components they were
     * made for are not in the code, so none is registered in androidInjector() and each injects nothing.
     */
    private abstract static class UnknownTargetFactory implements AndroidInjector.Factory<Object> {
        @Override
        public AndroidInjector<Object> create(Object instance) {
            // Leaves the target unchanged and logs a warning with it through Timber each time
            // injection runs.
            return target -> Timber.w("no injector for %s", target);
        }
    }

    /** AccountProvider's. */
    public final class AccountFactory extends UnknownTargetFactory {
    }

    /** ClearDataActionProvider's. */
    public final class ClearDataActionComponentFactory extends UnknownTargetFactory {
    }

    /** CookieManagerProvider's. */
    public final class CookieManagerFactory extends UnknownTargetFactory {
    }

    /** DownloadProvider's. */
    public final class DownloadFactory extends UnknownTargetFactory {
    }

    /** NotificationSchedulerProvider's. */
    public final class NotificationSchedulerComponentFactory extends UnknownTargetFactory {
    }

    /** OfflineProvider's. */
    public final class OfflineFactory extends UnknownTargetFactory {
    }

    /** ReminderProvider's. */
    public final class ReminderFactory extends UnknownTargetFactory {
    }

    /** ShortcutProvider's. */
    public final class AppShortcutComponentFactory extends UnknownTargetFactory {
    }

    /** StoragePolicyProvider's. */
    public final class StoragePolicyFactory extends UnknownTargetFactory {
    }

    /** TabRepositoryProvider's. */
    public final class TabRepositoryFactory extends UnknownTargetFactory {
    }

    // Browser screen: the tab's view model, over the tab repository, the history and fireproof
    // tables, the download manager and the top-sites service.
    private final Provider<app.eldevia.TopSitesService> topSitesServiceProvider = DoubleCheck.provider(() -> new Retrofit.Builder()
            .baseUrl(app.eldevia.TopSitesService.BASE_URL)
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
            .build().create(app.eldevia.TopSitesService.class));

    /** The view model of the browser tab with the id. */
    public app.browser.events.BrowserTabViewModel browserTabViewModel(String tabId) {
        // Makes a new view model on every call, for whatever id it is given. The repository, DAOs
        // and dispatchers are shared singletons.
        AppDatabase database = appDatabase();
        // The download manager is looked up on each call. The top-sites service comes from its own
        // Retrofit with a Gson converter, separate from mainRetrofit(), and is built once.
        return new app.browser.events.BrowserTabViewModel(tabId, tabRepository(), database.getHistoryDao(),
                database.getFireproofWebsiteDao(), dispatchers(),
                (android.app.DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE), topSitesServiceProvider.get());
    }

    // The last generated parts: ServiceProvider's main Retrofit over OkHttp and Moshi (its WorkManager
    // and the history screen's ViewModel factory are handed out above), the fireproof websites behind
    // the location permissions and the cookies that clearing keeps, and the user-stage view models'
    // factories (SwitchingProvider id 0, the market's) in the ViewModel-factory plugins.
    private final Provider<OkHttpClient> okHttpClientProvider = DoubleCheck.provider(OkHttpClient::new);
    /**
     * One Moshi instance, passed with the OkHttp client into the main Retrofit.
     */
    private final Provider<Moshi> moshiProvider = DoubleCheck.provider(() -> new Moshi.Builder().build());
    /**
     * Id 2 of ServiceProvider. DoubleCheck keeps one Retrofit, and the pixel and app-configuration
     * services are both created from it.
     */
    private final Provider<Object> mainRetrofitProvider = DoubleCheck.provider(new ServiceProvider(new NetworkModule(),
            okHttpClientProvider, moshiProvider, 2));
    /**
     * One repository over the fireproof-website DAO, shared by the cookie clearing and the
     * geolocation permissions.
     */
    private final Provider<FireproofWebsiteRepository> fireproofWebsiteRepositoryProvider = DoubleCheck.provider(
            () -> new FireproofWebsiteRepository(appDatabase().getFireproofWebsiteDao()));
    @SuppressWarnings({"unchecked", "rawtypes"})
    private final Provider<ViewModelProviderFactory> userStageViewModelFactoryProvider =
            (Provider) new SwitchingProvider(userStageProvider, referrerStateListenerProvider, 0);
    /**
     * Not wrapped in DoubleCheck, so each assembly of the plugin set makes a new market factory.
     * The factory receives the user-stage provider and the singleton referrer provider, not their
     * values.
     */
    private final Provider<ViewModelProviderFactory> marketViewModelFactoryProvider =
            () -> new MarketViewModelFactory(userStageProvider, referrerStateListenerProvider);

    /** The main Retrofit (ServiceProvider id 2), which the pixel and app-configuration services come from. */
    public Retrofit mainRetrofit() {
        // Typed Object like the other ServiceProvider results, so the Retrofit type is checked
        // only by this cast.
        return (Retrofit) mainRetrofitProvider.get();
    }

    /**
     * Reached through this accessor by initializers declared above the repository's own field,
     * because a lambda reads the field only after construction.
     */
    public FireproofWebsiteRepository fireproofWebsiteRepository() {
        return fireproofWebsiteRepositoryProvider.get();
    }
}
