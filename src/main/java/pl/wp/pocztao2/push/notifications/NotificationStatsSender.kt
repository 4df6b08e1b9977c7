package pl.wp.pocztao2.push.notifications

import pl.wp.pocztao2.data.model.pojo.push.MessageNotificationData
import pl.wp.pocztao2.statistics.StatsSender

/**
 * Sends the statistics of message notifications. The notification is posted again with every new
 * message, so a message counts as shown only once until the notification is dismissed.
 */
class NotificationStatsSender(private val statsSender: StatsSender) {

    private val shownMailIds = mutableSetOf<String?>()

    fun sendNotificationReceivedStats() {
        statsSender.sendEvent(RECEIVED)
    }

    @Synchronized
    fun onNotificationsShown(notifications: List<MessageNotificationData?>) {
        notifications.filterNotNull()
            .filter { shownMailIds.add(it.mailId) }
            .forEach { statsSender.sendEvent(SHOW_SUCCESS) }
    }

    @Synchronized
    fun onNotificationsDismissed() {
        shownMailIds.clear()
    }

    /**
     * The app was opened from a message notification.
     */
    fun send() {
        statsSender.sendEvent(OPENED)
    }

    /**
     * An action of a message notification (delete, dismiss) was handled.
     */
    fun sendActionStats() {
        statsSender.sendEvent(ACTION)
    }

    private companion object {
        const val RECEIVED = "CustomStats.Notification.RECEIVED"
        const val SHOW_SUCCESS = "CustomStats.Notification.SHOW_SUCCESS"
        const val OPENED = "CustomStats.Notification.OPENED"
        const val ACTION = "CustomStats.Notification.ACTION"
    }
}
