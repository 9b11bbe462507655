package install

import androidx.core.app.NotificationManagerCompat
import app.settings.AppSettings
import db.NotificationDao
import notification.UseOurAppNotification

/** The notification of the app's install; no code of the app shows it yet. */
class AppInstallNotification(
    private val notificationManager: NotificationManagerCompat,
    private val notificationDao: NotificationDao,
    private val appInstallStore: AppSettings,
    private val useOurAppNotification: UseOurAppNotification,
)
