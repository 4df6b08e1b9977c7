/*
 * Receives Firebase push messages and token refreshes, with its dependencies injected by Hilt
 * before these callbacks run. Each message is mapped, counted for statistics and handed to the
 * notification handler. A new token triggers re-registration only when a login is stored.
 */
package pl.wp.pocztao2.services.google.push

import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.wp.pocztao2.api.SessionManager
import pl.wp.pocztao2.commons.ThreadManager
import pl.wp.pocztao2.push.notifications.NotificationHandler
import pl.wp.pocztao2.push.notifications.NotificationStatsSender
import pl.wp.pocztao2.push.registration.PushTokenManager
import pl.wp.scriptorium.Scriptorium

@AndroidEntryPoint
class PushMessagingService : Hilt_PushMessagingService() {

    @Inject
    lateinit var pushTokenManager: PushTokenManager

    @Inject
    lateinit var mapper: FirebaseMessageNotificationDataMapper

    @Inject
    lateinit var handler: NotificationHandler

    @Inject
    lateinit var notificationStatsSender: NotificationStatsSender

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var threadManager: ThreadManager

    /**
     * Stats are sent for every message, and the handler is called even when the mapper returned
     * null for an invalid or unparsable message.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = mapper.map(remoteMessage)
        notificationStatsSender.sendNotificationReceivedStats()
        handler.showMessageNotification(data)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Scriptorium.logDebug(PushMessagingService::class.simpleName, "Refreshed token")
        // With no stored login the refresh is skipped; otherwise pushTokenManager.refreshToken
        // runs through threadManager instead of directly in this callback.
        if (sessionManager.hasStoredLogin()) {
            threadManager.execute {
                pushTokenManager.refreshToken()
            }
        }
    }
}
