/*
 * Builds either a NotificationScheduler or a TabRepositoryImpl, chosen by the constructor: the
 * NotificationModule constructor sets id 0 and the six-provider constructor sets id 1. The same
 * five provider fields and the module field serve both modes under different roles. In mode 1 the
 * work manager field yields the tab dao, the clear data field the tab store, the privacy field the
 * preview persister, the use-our-app field the tab pixel sender and the install store field the
 * tab state store. Each get() resolves the providers and returns a new object.
 */
package app.di;

import androidx.work.WorkManager;

import notification.PrivacyProtectionNotification;
import notification.ClearDataNotification;
import notification.UseOurAppNotification;
import modules.NotificationModule;
import app.settings.AppSettings;
import tabstore.TabDataStore;
import app.browser.preview.PreviewPersister;
import pixels.TabPixelSender;
import tabstate.TabStateStore;
import modules.TabsModule;
import app.tabs.TabModelBase;
import tabs.TabRepositoryImpl;
import com.galtevex.app.notification.NotificationScheduler;

public final class NotificationSchedulerFactory implements od.c_2 {
    // Chosen by the constructor; selects which of the two objects get() builds.
    public final int id;
    public final je.a_2 appInstallStoreProvider;
    /**
     * A NotificationModule in mode 0; in mode 1 a provider whose get() result is the TabsModule
     * for the repository.
     */
    public final Object module;
    public final je.a_2 privacyNotificationProvider;
    public final je.a_2 useOurAppNotificationProvider;
    public final je.a_2 workManagerProvider;
    public final je.a_2 clearDataNotificationProvider;

    public NotificationSchedulerFactory(NotificationModule module, je.a_2 workManagerProvider, je.a_2 clearDataNotificationProvider, je.a_2 privacyNotificationProvider, je.a_2 useOurAppNotificationProvider, je.a_2 appInstallStoreProvider) {
        this.id = 0;
        this.module = module;
        this.workManagerProvider = workManagerProvider;
        this.clearDataNotificationProvider = clearDataNotificationProvider;
        this.privacyNotificationProvider = privacyNotificationProvider;
        this.useOurAppNotificationProvider = useOurAppNotificationProvider;
        this.appInstallStoreProvider = appInstallStoreProvider;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                // The work manager is resolved before the module is cast, so a failure in that
                // provider surfaces before a wrong module type would.
                WorkManager workManager = (WorkManager) this.workManagerProvider.get();
                NotificationModule notificationModule = (NotificationModule) this.module;
                ClearDataNotification clearDataNotification = (ClearDataNotification) this.clearDataNotificationProvider.get();
                PrivacyProtectionNotification privacyProtectionNotification = (PrivacyProtectionNotification) this.privacyNotificationProvider.get();
                UseOurAppNotification useOurAppNotification = (UseOurAppNotification) this.useOurAppNotificationProvider.get();
                AppSettings appInstallStore = (AppSettings) this.appInstallStoreProvider.get();
                // getClass() throws NullPointerException for a null module once all five providers
                // have been resolved.
                notificationModule.getClass();
                ve.i_2.f(workManager, "workManager");
                ve.i_2.f(clearDataNotification, "clearDataNotification");
                ve.i_2.f(privacyProtectionNotification, "privacyProtectionNotification");
                ve.i_2.f(useOurAppNotification, "useOurAppNotification");
                ve.i_2.f(appInstallStore, "appInstallStore");
                // The scheduler takes the work manager first, followed by the three notifications
                // in the order they were fetched.
                return new NotificationScheduler(workManager, clearDataNotification, privacyProtectionNotification, useOurAppNotification);
            default:
                TabModelBase tabDao = (TabModelBase) this.workManagerProvider.get();
                TabDataStore tabStore = (TabDataStore) this.clearDataNotificationProvider.get();
                PreviewPersister browserPreview = (PreviewPersister) this.privacyNotificationProvider.get();
                TabPixelSender tabPixelSender = (TabPixelSender) this.useOurAppNotificationProvider.get();
                TabStateStore tabStateStore = (TabStateStore) this.appInstallStoreProvider.get();
                // Unlike mode 0, module is treated as a provider and resolved after the other
                // five, giving the TabsModule passed last.
                TabsModule tabsModule = (TabsModule) ((je.a_2) this.module).get();
                return new TabRepositoryImpl(tabDao, tabStore, browserPreview, tabPixelSender, tabStateStore, tabsModule);
        }
    }

    /**
     * Each argument lands in a field named for its mode 0 role; get() reads the fields back under
     * their mode 1 roles.
     */
    public NotificationSchedulerFactory(je.a_2 tabDaoProvider, je.a_2 tabStoreProvider, je.a_2 browserPreviewOverviewObserverProvider, je.a_2 tabPixelSenderProvider, je.a_2 tabStateStoreProvider, je.a_2 tabsModuleProvider) {
        this.id = 1;
        this.workManagerProvider = tabDaoProvider;
        this.clearDataNotificationProvider = tabStoreProvider;
        this.privacyNotificationProvider = browserPreviewOverviewObserverProvider;
        this.useOurAppNotificationProvider = tabPixelSenderProvider;
        this.appInstallStoreProvider = tabStateStoreProvider;
        this.module = tabsModuleProvider;
    }
}
