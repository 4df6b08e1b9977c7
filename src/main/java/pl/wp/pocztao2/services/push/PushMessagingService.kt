/*
 * Receives Firebase push traffic: each message is mapped, counted in statistics and passed to the
 * notification handler, and a new token triggers a refresh for logged-in users.
 */
package pl.wp.pocztao2.services.push

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import javax.inject.Inject

import pl.wp.pocztao2.ApplicationPoczta
import pl.wp.pocztao2.api.SessionManager
import pl.wp.pocztao2.commons.ThreadManager
import pl.wp.pocztao2.push.notifications.NotificationHandler
import pl.wp.pocztao2.push.notifications.NotificationStatsSender
import pl.wp.pocztao2.push.registration.PushTokenManager
import pl.wp.pocztao2.scriptorium.Scriptorium

class PushMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var notificationStatsSender: NotificationStatsSender

    @Inject
    lateinit var mapper: FirebaseMessageNotificationDataMapper

    @Inject
    lateinit var handler: NotificationHandler

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var threadManager: ThreadManager

    @Inject
    lateinit var pushTokenManager: PushTokenManager

    override fun onCreate() {
        super.onCreate()
        // Every lateinit field is read in the callbacks below, so injection has to happen here
        // before they run, or reading a field throws.
        ApplicationPoczta.getApplication()
            .getComponent().inject(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val messageNotificationData = mapper.map(remoteMessage)
        // Stats are sent for every received message, even when the mapper returned null for an
        // invalid or non-new_mail one.
        notificationStatsSender.sendNotificationReceivedStats()
        handler.showMessageNotification(messageNotificationData)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Scriptorium.log(
            PushMessagingService::class.java.simpleName,
            "Refreshed token"
        )
        // The refresh runs only with a logged-in session and is handed to threadManager rather
        // than running inside this callback.
        if (sessionManager.isLoggedIn()) {
            threadManager.execute { pushTokenManager.refreshToken() }
        }
    }
}
