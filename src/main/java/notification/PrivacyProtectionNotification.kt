/*
 * A privacy tip that the scheduler shows at most once. It adds no settings checks, so only the
 * base class's not-shown-before check applies.
 */
package notification

import android.content.Context
import com.techlastudio.bfbrowser.R
import db.NotificationDao

/** Tells the user how the browser protects their privacy. */
class PrivacyProtectionNotification(
    context: Context,
    notificationDao: NotificationDao,
) : SchedulableNotification(context, notificationDao) {
    /**
     * The notification table stores this id when the tip is shown, so a new id would let it show
     * again.
     */
    override val id = "com.galtevex.app.notification.privacyProtection"
    override val titleRes = R.string.privacyProtectionNotificationTitle
    override val textRes = R.string.privacyProtectionNotificationText
}
