package providers;

import com.galtevex.app.global.db.AppDatabase;

import db.NotificationDao;

/**
 * Dagger factory of the notification table's DAO, from the app's database.
 */
public final class NotificationDaoFactory implements od.c_2<NotificationDao> {
    public final je.a_2<AppDatabase> appDatabaseProvider;

    public NotificationDaoFactory(je.a_2<AppDatabase> appDatabaseProvider) {
        this.appDatabaseProvider = appDatabaseProvider;
    }

    @Override
    public NotificationDao get() {
        return appDatabaseProvider.get().getNotificationDao();
    }
}
