package pl.wp.pocztao2.push.notifications.message

import androidx.core.app.NotificationCompat

/**
 * Creates a new inbox style for each grouped message notification.
 */
class InboxStyleProvider {

    fun createInboxStyle(): NotificationCompat.InboxStyle = NotificationCompat.InboxStyle()
}
