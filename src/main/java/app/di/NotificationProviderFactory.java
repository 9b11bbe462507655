/*
 * Builds either a ClearDataNotification or an AppInstallNotification, chosen by which constructor
 * ran: the first sets id to 0, the second to 1. Both modes use the notification dao and settings
 * store fields. In mode 1, however, the context field supplies a NotificationManagerCompat, the
 * settings field supplies AppSettings, and module holds the factory for the UseOurAppNotification.
 * Each get() resolves the providers and creates a new object.
 */
package app.di;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import db.NotificationDao;
import install.AppInstallNotification;
import app.settings.AppSettings;
import modules.NotificationModule;
import notification.ClearDataNotification;
import notification.UseOurAppNotification;
import providers.NotificationDaoFactory;
import settings.SettingsDataStore;

public final class NotificationProviderFactory implements od.c_2 {
    // Chosen by the constructor; selects which of the two objects get() builds.
    public final int id;
    public final je.a_2 contextProvider;
    /**
     * A NotificationModule in mode 0; in mode 1 a UseOurAppNotificationFactory whose get() result
     * is passed to the install notification.
     */
    public final Object module;
    public final je.a_2 notificationDaoProvider;
    public final je.a_2 settingsStoreProvider;

    public NotificationProviderFactory(NotificationModule module, je.a_2 contextProvider, NotificationDaoFactory notificationDaoProvider, je.a_2 settingsStoreProvider) {
        this.id = 0;
        this.module = module;
        this.contextProvider = contextProvider;
        this.notificationDaoProvider = notificationDaoProvider;
        this.settingsStoreProvider = settingsStoreProvider;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                NotificationModule instance = (NotificationModule) this.module;
                Context context = (Context) contextProvider.get();
                NotificationDao notificationDao = (NotificationDao) this.notificationDaoProvider.get();
                SettingsDataStore settingsDataStore = (SettingsDataStore) this.settingsStoreProvider.get();
                // getClass() throws NullPointerException if the module is null, after the three
                // providers have been resolved.
                instance.getClass();
                ve.i_2.f(context, "context");
                ve.i_2.f(notificationDao, "notificationDao");
                ve.i_2.f(settingsDataStore, "settingsDataStore");
                return new ClearDataNotification(context, notificationDao, settingsDataStore);
            default:
                NotificationManagerCompat notificationManager = (NotificationManagerCompat) this.contextProvider.get();
                NotificationDao notificationDao2 = (NotificationDao) this.notificationDaoProvider.get();
                AppSettings appInstallStore = (AppSettings) this.settingsStoreProvider.get();
                // The use-our-app notification is built through its own factory here, and that
                // factory constructs a new one on each get().
                UseOurAppNotification useOurAppNotification = (UseOurAppNotification) ((je.a_2) this.module).get();
                return new AppInstallNotification(notificationManager, notificationDao2, appInstallStore, useOurAppNotification);
        }
    }

    /**
     * The notification dao provider is typed as NotificationDaoFactory in both constructors, so
     * callers must pass that factory.
     */
    public NotificationProviderFactory(je.a_2 contextProvider, NotificationDaoFactory notificationDaoProvider, je.a_2 settingsStoreProvider, UseOurAppNotificationFactory useOurAppNotificationFactory) {
        this.id = 1;
        this.contextProvider = contextProvider;
        this.notificationDaoProvider = notificationDaoProvider;
        this.settingsStoreProvider = settingsStoreProvider;
        this.module = useOurAppNotificationFactory;
    }
}
