package app.di;

import android.content.Context;
import android.webkit.CookieManager;

import androidx.room.Room;
import androidx.work.WorkerFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import app.browser.events.BrowserWebViewClient;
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
import app.feedback.ViewModelFactoryProvider;
import feedback.FeedbackService;
import feedback.FeedbackSubmitter;
import feedback2.FeedbackActivity;
import retrofit2.Retrofit;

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
        this.viewModelFactoryPluginsProvider = SetFactory.<ViewModelProviderFactory>builder(1, 0)
                .addProvider(ViewModelFactoryProvider.SingletonHolder.instance)
                .build();
        this.dispatchersProvider = DoubleCheck.provider(DefaultDispatchers::new);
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

    // Browser screen: the tab's view model, over the tab repository, the history and fireproof
    // tables, the download manager and the top-sites service.
    private final Provider<app.eldevia.TopSitesService> topSitesServiceProvider = DoubleCheck.provider(() -> new Retrofit.Builder()
            .baseUrl(app.eldevia.TopSitesService.BASE_URL)
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
            .build().create(app.eldevia.TopSitesService.class));

    /** The view model of the browser tab with the id. */
    public app.browser.events.BrowserTabViewModel browserTabViewModel(String tabId) {
        AppDatabase database = appDatabase();
        return new app.browser.events.BrowserTabViewModel(tabId, tabRepository(), database.getHistoryDao(),
                database.getFireproofWebsiteDao(), dispatchers(),
                (android.app.DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE), topSitesServiceProvider.get());
    }
}
