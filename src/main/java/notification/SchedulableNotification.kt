package notification

import android.content.Context
import db.Notification
import db.NotificationDao

/**
 * A notification the NotificationScheduler may show, once: the notification table records it when
 * shown. Its checks read the table, so they run off the main thread.
 */
abstract class SchedulableNotification(
    protected val context: Context,
    protected val notificationDao: NotificationDao,
) {
    abstract val id: String

    abstract val titleRes: Int

    abstract val textRes: Int

    /** Not shown before, and whatever this notification asks of the settings. */
    open fun canShow(): Boolean = !notificationDao.exists(id)

    fun title(): String = context.getString(titleRes)

    fun text(): String = context.getString(textRes)

    fun markShown() = notificationDao.insert(Notification(id))
}
