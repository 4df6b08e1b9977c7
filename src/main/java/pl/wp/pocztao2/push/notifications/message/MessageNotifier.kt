/*
 * Shows and hides the single message notification and reports both events to
 * NotificationStatsSender. notifyMessages makes sure the channel exists, cancels the current
 * notification, builds a new one, and posts it after a 200 ms delay. dismissAll increments a
 * generation counter, so a delayed post scheduled before the dismiss is dropped. Every post and
 * cancel uses the same notification id, so each new notification replaces the last. Errors are
 * logged and not rethrown.
 */
package pl.wp.pocztao2.push.notifications.message

import android.app.Notification
import androidx.core.app.NotificationManagerCompat
import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.pocztao2.data.model.pojo.push.MessageNotificationData
import pl.wp.pocztao2.push.notifications.NotificationStatsSender
import pl.wp.pocztao2.push.notifications.channels.Channel
import pl.wp.pocztao2.push.notifications.channels.NotificationChannelRegistry
import pl.wp.pocztao2.utils.RunnableDelayer
import pl.wp.scriptorium.logThrowableWithTag

class MessageNotifier(
    private val notificationStatsSender: NotificationStatsSender,
    private val messageNotificationCreator: MessageNotificationCreator,
    private val notificationManager: NotificationManagerCompat,
    private val notificationChannelRegistry: NotificationChannelRegistry,
    private val runnableDelayer: RunnableDelayer,
) {
    private companion object {
        val channel: Channel = Channel.MESSAGE
        const val delayMs: Long = 200

        /**
         * The shared id makes this post replace any message notification already on screen. Stats
         * are reported only after the notification has been posted.
         */
        private fun showAndReport(notifier: MessageNotifier, notification: Notification, list: List<MessageNotificationData?>) {
            notifier.notificationManager.notify(
                notifier.notificationId,
                notification
            )
            notifier.notificationStatsSender.onNotificationsShown(list)
        }
    }

    /**
     * This id is never reassigned, so every notify and cancel call targets id 0.
     */
    private var notificationId: Int = 0

    @Volatile
    private var dismissGeneration: Int = 0

    fun dismissAll() {
        // The generation is incremented before cancelling, so any post still waiting sees a
        // changed value and skips.
        dismissGeneration++
        cancelNotification()
        notificationStatsSender.onNotificationsDismissed()
    }

    private fun cancelNotification() {
        notificationManager.cancel(notificationId)
    }

    fun notifyMessages(
        messages: List<MessageNotificationData?>, targetFolderId: FolderIdentifier?
    ) {
        try {
            notificationChannelRegistry.ensureChannel(channel)
            // The old notification is removed at once, while the new one appears only after the
            // delay.
            cancelNotification()
            val message =
                messageNotificationCreator.createNotification(
                    data = messages,
                    targetFolderId = targetFolderId,
                    channelId = channel.id
                )
            // For example, if generation 4 is captured here and dismissAll runs within the 200 ms,
            // the counter becomes 5 and the runnable shows nothing. Without a dismiss, the
            // notification is posted and reported.
            val generation = dismissGeneration
            runnableDelayer.runDelayed(delayMs) {
                if (generation == dismissGeneration) showAndReport(this, message, messages)
            }
        } catch (throwable: Throwable) {
            logThrowableWithTag(throwable, this)
        }
    }
}
