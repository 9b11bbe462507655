/*
 * Builds a new UseOurAppNotification on every get() call from a context, the notification dao, the
 * settings store and the add-to-home capability detector. All four providers are resolved first;
 * then the module is touched and the values are checked. The module itself is not passed to the
 * notification.
 */
package app.di;

import android.content.Context;

import db.NotificationDao;
import homescreen.AddToHomeCapabilityDetector;
import modules.NotificationModule;
import notification.UseOurAppNotification;
import providers.AddToHomeCapabilityDetectorFactory;
import providers.NotificationDaoFactory;
import settings.SettingsDataStore;

public final class UseOurAppNotificationFactory implements od.c_2 {
    public final je.a_2<Context> contextProvider;
    public final NotificationModule module;
    public final je.a_2<NotificationDao> notificationDaoProvider;
    public final je.a_2<AddToHomeCapabilityDetector> addToHomeDetectorProvider;
    public final je.a_2<SettingsDataStore> settingsStoreProvider;

    /**
     * The dao and detector parameters are typed as their concrete factory classes, while the
     * context and settings providers are raw.
     */
    public UseOurAppNotificationFactory(NotificationModule module, je.a_2 contextProvider, NotificationDaoFactory notificationDaoProvider, je.a_2 settingsStoreProvider, AddToHomeCapabilityDetectorFactory addToHomeDetectorProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.notificationDaoProvider = notificationDaoProvider;
        this.settingsStoreProvider = settingsStoreProvider;
        this.addToHomeDetectorProvider = addToHomeDetectorProvider;
    }

    @Override
    public final Object get() {
        NotificationModule notificationModule = this.module;
        Context context = contextProvider.get();
        NotificationDao notificationDao = this.notificationDaoProvider.get();
        SettingsDataStore settingsDataStore = this.settingsStoreProvider.get();
        AddToHomeCapabilityDetector addToHomeCapabilityDetector = this.addToHomeDetectorProvider.get();
        // getClass() throws NullPointerException if the module is null, after every provider has
        // already been called.
        notificationModule.getClass();
        ve.i_2.f(context, "context");
        ve.i_2.f(notificationDao, "notificationDao");
        ve.i_2.f(settingsDataStore, "settingsDataStore");
        ve.i_2.f(addToHomeCapabilityDetector, "addToHomeCapabilityDetector");
        return new UseOurAppNotification(context, notificationDao, settingsDataStore, addToHomeCapabilityDetector);
    }
}
