/*
 * Runs with the production Application under StartApp.Host, against a mail server started once per
 * class. New-mail pushes are handed straight to a PushMessagingService built by Robolectric.
 * Posted notifications are read from the shadow NotificationManager after the main looper runs.
 * setUp grants the notification permission and clears the stored login, so each test decides who
 * is logged in. logIn only writes an email to the user store, while the delete and open tests use
 * signIn against the mail server. The tests cover the grouped notification, three cases that post
 * none, and the delete, open and reply intents.
 */
package pl.wp.pocztao2.push

import org.robolectric.annotation.Config
import pl.wp.pocztao2.ProdApplicationPoczta
import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import pl.wp.data.base.data_store.ProvideUserDataStore
import pl.wp.data.user.local.UserLocalRepositoryImpl
import pl.wp.pocztao2.R
import pl.wp.pocztao2.handlers.intent.notification.MessageNotificationService
import pl.wp.pocztao2.services.google.push.PushMessagingService
import pl.wp.pocztao2.start.StartApp
import pl.wp.pocztao2.start.awaitServer
import pl.wp.pocztao2.start.awaitText
import pl.wp.pocztao2.start.labels
import pl.wp.pocztao2.start.launch
import pl.wp.pocztao2.start.runMainLooper
import pl.wp.pocztao2.start.serverMails
import pl.wp.pocztao2.start.signIn
import pl.wp.pocztao2.start.startMailServer
import pl.wp.pocztao2.ui.activity.message.ActivityMessage
import pl.wp.pocztao2.ui.activity.message.ActivityMessageList

/**
 * A push for a new mail as the started app handles it: the messaging service and the notification
 * service are built and injected by the app's component, the mail service is its replacement.
 */
@RunWith(StartApp.Host::class)
@Config(application = ProdApplicationPoczta::class)
class MessageNotificationsTest {

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * A getter, so each read returns the shadow's current notifications rather than a list taken
     * once.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
    /**
     * A repository of its own over the app's user data store, used to write and clear the
     * logged-in email directly.
     */
    private val users = UserLocalRepositoryImpl(ProvideUserDataStore(app))

    @Before
    fun setUp() {
        // Posting notifications needs this runtime permission on newer Android versions. Without
        // it no test would see a notification.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // the user store is one per process, as on a device: an earlier test's login is cleared
        runBlocking { users.clearLoggedUserEmail() }
    }

    /**
     * Only the stored email is set. Nothing is fetched from the mail server.
     */
    private fun logIn() = runBlocking { users.setLoggedUserEmail("me@mail.example") }

    /** Jan's invoice mail as the mail server lists it. */
    private fun invoice() = serverMails("jan@mail.example", "jan-secret", "Your invoice for April").single()

    /** [clearedAtOnce]: the notifications are cleared right after, as the inbox does when it resumes. */
    private fun receiveNewMail(
        mail: JSONObject = JSONObject("""{"mailid":"m1","conversation_id":"c1","labelids":[1],"subject":"Lunch","snippet":"On Friday?"}"""),
        clearedAtOnce: Boolean = false,
    ) {
        // put changes the passed JSONObject and returns it, so an invoice() result gains the
        // sender fields too. The default mail is a new object on each call.
        val data = mail.put("from_name", "Power Co").put("from_email", "bills@power.example").toString()
        val service = Robolectric.buildService(PushMessagingService::class.java).create().get()
        // The push carries type "new_mail" and the mail as a JSON string under "data", as the
        // service reads it.
        service.onMessageReceived(RemoteMessage.Builder("push@mail.example").setData(mapOf("type" to "new_mail", "data" to data)).build())
        // Clearing happens before the main looper runs below, so the notification work is still
        // pending when it is cleared.
        if (clearedAtOnce) service.handler.clearNotifications()
        runMainLooper(1000)
    }

    /**
     * first throws if the notification has no action with that title.
     */
    private fun Notification.action(title: Int) = actions.first { it.title == app.getString(title) }.actionIntent

    @Test
    fun aNewMailBecomesAGroupedNotificationWithDeleteAndReplyActions() {
        logIn()
        receiveNewMail()

        // single fails when there are none or more than one, so a duplicate or missing
        // notification both fail here.
        val notification = notifications.single()
        assertEquals("PUSH_NOTIFICATION_GROUP_KEY", notification.group)
        // The group-summary bit must be set among the flags.
        assertTrue(notification.flags and Notification.FLAG_GROUP_SUMMARY != 0)
        assertEquals(
            listOf(app.getString(R.string.message_notification_action_delete), app.getString(R.string.message_notification_action_reply)),
            notification.actions.map { it.title.toString() },
        )
    }

    @Test
    fun noNotificationWithNobodyLoggedInWithNotificationsOffOrClearedAsItCame() {
        // Nobody is logged in yet, since setUp cleared the login.
        receiveNewMail()
        assertTrue(notifications.isEmpty())

        logIn()
        // The login from above holds, so only the immediate clearing differs from the shown case.
        receiveNewMail(clearedAtOnce = true)
        assertTrue(notifications.isEmpty())

        // Still logged in and not cleared. Only notifications being switched off for the app
        // differs.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        receiveNewMail()
        assertTrue(notifications.isEmpty())
    }

    @Test
    fun theDeleteActionMovesTheConversationToTheTrashOnTheServerAndClearsTheNotification() {
        signIn("jan@mail.example", "jan-secret", "Your invoice for April")
        receiveNewMail(invoice())
        // The shadow exposes the Intent that the delete action's PendingIntent would deliver.
        val delete = shadowOf(notifications.single().action(R.string.message_notification_action_delete)).savedIntent

        // create then startCommand runs the service with flags 0 and start id 1, as a delivered
        // start would.
        Robolectric.buildService(MessageNotificationService::class.java, delete).create().startCommand(0, 1)

        // The condition is checked again until the server lists label 3 among the mail's labels
        // and no notification is left.
        awaitServer { 3 in invoice().labels() && notifications.isEmpty() }
    }

    @Test
    fun tappingTheNotificationOpensItsConversationAndItsReplyActionTheReplyComposer() {
        signIn("jan@mail.example", "jan-secret", "Your invoice for April")
        receiveNewMail(invoice())
        val notification = notifications.single()

        // The tap intent must open the message list showing the sender's name. The reply intent
        // must open the message screen showing the sender's address.
        awaitText(launch(shadowOf(notification.contentIntent).savedIntent), "Power Co", ActivityMessageList::class.java)
        val reply = shadowOf(notification.action(R.string.message_notification_action_reply)).savedIntent
        awaitText(launch(reply), "bills@power.example", ActivityMessage::class.java)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startMailService() {
            // Runs once before any test in the class, so all tests share one mail server.
            startMailServer()
        }
    }
}
