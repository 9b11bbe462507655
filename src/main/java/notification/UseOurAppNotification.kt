/*
 * A tip to put the browser on the home screen. It shows at most once, and only while tips are not
 * hidden and the launcher can add shortcuts.
 */
package notification

import android.content.Context
import com.techlastudio.bfbrowser.R
import db.NotificationDao
import homescreen.AddToHomeCapabilityDetector
import settings.SettingsDataStore

/** Suggests putting the browser on the home screen, where the launcher can take shortcuts. */
class UseOurAppNotification(
    context: Context,
    notificationDao: NotificationDao,
    private val settingsDataStore: SettingsDataStore,
    private val addToHomeCapabilityDetector: AddToHomeCapabilityDetector,
) : SchedulableNotification(context, notificationDao) {
    override val id = "com.galtevex.app.notification.useOurApp"
    override val titleRes = R.string.useOurAppNotificationTitle
    override val textRes = R.string.useOurAppNotificationText

    /**
     * && stops at the first false check, so the notification table is read only after both the
     * setting and the detector pass.
     */
    override fun canShow(): Boolean =
        !settingsDataStore.hideTips && addToHomeCapabilityDetector.isAddToHomeSupported() && super.canShow()
}
