/*
 * After a delete succeeds, strips the intent with the message intent cleaner, sets its action to
 * null, then clears notifications through NotificationHandler. The intent is cleaned before
 * notifications are cleared.
 */
package pl.wp.pocztao2.handlers.intent.notification

import android.content.Intent
import pl.wp.pocztao2.push.notifications.NotificationHandler
import pl.wp.pocztao2.push.notifications.message.MessageNotificationIntents

class NotificationIntentCleanupDelegate(
    private val notificationHandler: NotificationHandler,
    private val messageIntentCleaner: MessageNotificationIntents.Cleaner
) {
    fun handleCleanup(intent: Intent) {
        cleanIntent(intent)
        notificationHandler.clearNotifications()
    }

    private fun cleanIntent(intent: Intent) {
        messageIntentCleaner.clean(intent)
        // With a null action the intent matches neither of the service's action branches.
        intent.action = null
    }
}
