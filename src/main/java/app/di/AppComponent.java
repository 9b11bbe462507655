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
import feedback2.FeedbackActivity;
import com.galtevex.app.market.MarketActivity;
import com.galtevex.app.proxy.ProxySwitcherActivity;
import retrofit2.Retrofit;
import appicon.ChangeIconViewModelFactory;
import com.galtevex.app.history.ui.HistoryActivity;
import com.galtevex.app.icon.ui.ChangeIconActivity;
import com.galtevex.app.location.ui.LocationPermissionsActivity;
import history.HistoryViewModelFactory;
import icons.AppIconModifier;
import icons.AppIconPreferences;
import locationpermissions.LocationPermissionsRepository;
import permissions.LocationPermissionsViewModelFactory;
import app.browser.DefaultBrowserInfo;
import app.defaultbrowser.ViewModelFactory;
import app.defaultrole.DefaultRoleBrowserDialog;
import app.inject.DependencyProvider;
import app.onboarding.OnboardingProviderFactory;
import app.pages.DefaultViewFactory;
import app.pages.FactoryProvider;
import app.proxy2.SwitchingFactory;
import app.settings.AppInstallStore;
import app.settings.AppSettings;
import com.galtevex.app.onboarding.ui.OnboardingActivity;
import referrer.AppReferrerStateListener;
import stage.UserStage;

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
        this.viewModelFactoryPluginsProvider = SetFactory.<ViewModelProviderFactory>builder(4, 1)
                .addProvider(ViewModelFactoryProvider.SingletonHolder.instance)
                .addProvider(pagesViewModelFactoryProvider)
                .addProvider(defaultBrowserViewModelFactoryProvider)
                .addProvider(stageViewModelFactoryProvider)
                .addCollectionProvider(this::screenViewModelFactories)
                .build();
        this.dispatchersProvider = DoubleCheck.provider(DefaultDispatchers::new);
        this.faviconManagerProvider = DoubleCheck.provider(() -> new FaviconManager(context));
        // Pixels go to the log until the pixel sender of the background work is bound here.
        Provider<Pixel> pixel = () -> (event, parameters, encodedParameters) -> Timber.i("pixel %s %s %s", event, parameters, encodedParameters);
        this.pixelProvider = DoubleCheck.provider(pixel);
        this.browserSettingsProvider = DoubleCheck.provider(BrowserSettings::new);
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
        this.navigationHandlerProvider = DoubleCheck.provider(() -> new NavigationHandler(CookieManager.getInstance()));
        // Feedback: the submitter posts to the app's feedback endpoint.
        Provider<FeedbackSubmitter> feedbackSubmitter = () -> new FeedbackSubmitter(new Retrofit.Builder()
                .baseUrl(FeedbackService.BASE_URL).build().create(FeedbackService.class));
        this.feedbackSubmitterProvider = DoubleCheck.provider(feedbackSubmitter);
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

    public Pixel pixel() {
        return pixelProvider.get();
    }

    public FaviconManager faviconManager() {
        return faviconManagerProvider.get();
    }

    /** A browser tab's WebView client, whose coroutines run in the tab's scope. */
    public BrowserWebViewClient browserWebViewClient(CoroutineScope scope) {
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
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> byClass = new HashMap<>();
        byClass.put(FeedbackActivity.class, injectorFactory(this::injectFeedbackActivity));
        byClass.put(BookmarksActivity.class, (Provider) new BookmarkProvider(this));
        byClass.put(HistoryActivity.class, (Provider) new HistoryProvider(this));
        byClass.put(ChangeIconActivity.class, injectorFactory(this::injectBaseActivity));
        byClass.put(LocationPermissionsActivity.class, injectorFactory(this::injectLocationPermissionsActivity));
        byClass.put(OnboardingActivity.class, injectorFactory(this::injectBaseActivity));
        // The proxy switcher and the market: what every BaseActivity gets.
        byClass.put(ProxySwitcherActivity.class, injectorFactory(this::injectBaseActivity));
        byClass.put(MarketActivity.class, injectorFactory(this::injectBaseActivity));
        return (AndroidInjector<Object>) (AndroidInjector<?>) DispatchingAndroidInjector_Factory.newInstance(byClass, Collections.emptyMap());
    }

    /** What every BaseActivity gets injected: the ViewModel-factory plugins. */
    private void injectBaseActivity(BaseActivity activity) {
        activity.viewModelFactoryPlugins = viewModelFactoryPlugins();
    }

    /** The feedback screen: the ViewModel-factory plugins and the feedback submitter. */
    private void injectFeedbackActivity(FeedbackActivity activity) {
        injectBaseActivity(activity);
        activity.feedbackSubmitter = feedbackSubmitterProvider.get();
    }

    /** The injector factory that hands out one injector for every instance of its class. */
    private static <T> Provider<AndroidInjector.Factory<?>> injectorFactory(AndroidInjector<T> injector) {
        AndroidInjector.Factory<T> factory = instance -> injector;
        return () -> factory;
    }

    // Bookmarks: the repository over the reader (import) and the exporter of the bookmarks table, one
    // Netscape HTML codec, and the bookmarks screen's injector.
    private final Provider<NetscapeBookmarkHtmlCodec> bookmarkCodecProvider = DoubleCheck.provider(NetscapeBookmarkHtmlCodec::new);
    private final Provider<BookmarkRepository> bookmarkRepositoryProvider = DoubleCheck.provider(() -> new BookmarkRepositoryImpl(
            new BookmarkReaderImpl(appContext().getContentResolver(), appDatabase().getBookmarkDao(), bookmarkCodecProvider.get()),
            new RealBookmarksExporter(appContext().getContentResolver(), appDatabase().getBookmarkDao(), bookmarkCodecProvider.get(), dispatchers())));

    /** The context, for the providers above (a field initializer can't name the constructor's final field). */
    private Context appContext() {
        return context;
    }

    public BookmarkRepository bookmarkRepository() {
        return bookmarkRepositoryProvider.get();
    }

    /** The bookmarks screen's injector factory, handed out by BookmarkProvider. */
    public final class BookmarkFactory implements AndroidInjector.Factory<BookmarksActivity> {
        @Override
        public AndroidInjector<BookmarksActivity> create(BookmarksActivity instance) {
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

    public LocationPermissionsRepository locationPermissionsRepository() {
        return locationPermissionsRepositoryProvider.get();
    }

    private Set<ViewModelProviderFactory> screenViewModelFactories() {
        return new HashSet<>(Arrays.asList(
                new HistoryViewModelFactory(() -> appDatabase().getHistoryDao(), this::faviconManager, this::dispatchers),
                new ChangeIconViewModelFactory(() -> new AppIconPreferences(context), this::pixel, () -> new AppIconModifier(context)),
                new LocationPermissionsViewModelFactory(this::locationPermissionsRepository, this::dispatchers)));
    }

    /** The history screen's injector factory, handed out by HistoryProvider. */
    public final class HistoryFactory implements AndroidInjector.Factory<HistoryActivity> {
        @Override
        public AndroidInjector<HistoryActivity> create(HistoryActivity instance) {
            return AppComponent.this::injectBaseActivity;
        }
    }

    /** The site location permissions screen: the ViewModel-factory plugins and the favicon manager. */
    private void injectLocationPermissionsActivity(LocationPermissionsActivity activity) {
        injectBaseActivity(activity);
        activity.faviconManager = faviconManager();
    }

    // Onboarding, the default-browser prompt and the user stage: the user stage (the stage store),
    // the default-browser detector, the install store, the pages' layout manager (OnboardingProviderFactory
    // kind 0), and the ViewModel factories handed to the plugin set: the pages' (FactoryProvider id 0),
    // the default-browser prompt's and the user-stage one's (SwitchingFactory kind 0).
    private final Provider<UserStage> userStageProvider = this::appUserStageStore;
    private final Provider<AppReferrerStateListener> referrerStateListenerProvider = DoubleCheck.provider(AppReferrerStateListener::new);
    private final DependencyProvider defaultBrowserDetectorProvider = new DependencyProvider(this::appContext);
    private final Provider<AppSettings> appSettingsProvider = DoubleCheck.provider(() -> new AppInstallStore(appContext()));
    private final OnboardingProviderFactory pageLayoutManagerProvider = new OnboardingProviderFactory(new OnboardingModule(),
            () -> new DefaultRoleBrowserDialog(appContext()), DefaultViewFactory::new, defaultBrowserDetectorProvider);
    @SuppressWarnings({"unchecked", "rawtypes"})
    private final Provider<ViewModelProviderFactory> pagesViewModelFactoryProvider =
            (Provider) new FactoryProvider(userStageProvider, pageLayoutManagerProvider, this::dispatchers, 0);
    private final Provider<ViewModelProviderFactory> defaultBrowserViewModelFactoryProvider =
            () -> new ViewModelFactory(defaultBrowserDetectorProvider, this::pixel, appSettingsProvider);
    @SuppressWarnings({"unchecked", "rawtypes"})
    private final Provider<ViewModelProviderFactory> stageViewModelFactoryProvider =
            (Provider) new SwitchingFactory(userStageProvider, referrerStateListenerProvider, 0);

    public DefaultBrowserInfo defaultBrowserDetector() {
        return defaultBrowserDetectorProvider.get();
    }

    public AppSettings appSettings() {
        return appSettingsProvider.get();
    }
}
