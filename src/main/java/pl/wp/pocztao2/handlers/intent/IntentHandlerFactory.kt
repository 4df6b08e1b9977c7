/*
 * Maps a handler id string to a handler, and only the notification handler id is recognized.
 */
package pl.wp.pocztao2.handlers.intent

import pl.wp.pocztao2.handlers.intent.base.IIntentHandlerFactory
import pl.wp.pocztao2.handlers.intent.base.IntentHandler
import pl.wp.pocztao2.handlers.intent.notification.NotificationIntentHandler

class IntentHandlerFactory(private val notificationHandler: NotificationIntentHandler) : IIntentHandlerFactory {
    override fun createHandler(handlerId: String): IntentHandler {
        with(handlerId) {
            when (this) {
                "NotificationIntentHandler" -> {
                    return notificationHandler
                }

                else -> {
                    // error throws IllegalStateException for any other id, so createHandler never
                    // returns null; IntentDelegate catches this and logs it.
                    error("No handler with ID: $this")
                }
            }
        }
    }
}
