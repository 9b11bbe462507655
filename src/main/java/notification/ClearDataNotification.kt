package notification

import android.content.Context
import com.techlastudio.bfbrowser.R
import db.NotificationDao
import settings.SettingsDataStore

/** Suggests clearing tabs and data automatically, to a user who has not set it. */
class ClearDataNotification(
    context: Context,
    notificationDao: NotificationDao,
    private val settingsDataStore: SettingsDataStore,
) : SchedulableNotification(context, notificationDao) {
    override val id = "com.galtevex.app.notification.clearData"
    override val titleRes = R.string.clearDataNotificationTitle
    override val textRes = R.string.clearDataNotificationText

    override fun canShow(): Boolean =
        !settingsDataStore.hideTips && !settingsDataStore.automaticallyClearData && super.canShow()
}
