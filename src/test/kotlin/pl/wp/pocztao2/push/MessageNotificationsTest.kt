package pl.wp.pocztao2.push

import org.robolectric.annotation.Config
import pl.wp.pocztao2.ProdApplicationPoczta
import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import pl.wp.data.ListingAnswers
import pl.wp.data.MessageAnswers
import pl.wp.data.base.data_store.ProvideUserDataStore
import pl.wp.data.base.retrofit.GetBaseUrl
import pl.wp.data.serve
import pl.wp.data.user.local.UserLocalRepositoryImpl
import pl.wp.pocztao2.R
import pl.wp.pocztao2.handlers.intent.notification.MessageNotificationService
import pl.wp.pocztao2.services.google.push.PushMessagingService
import pl.wp.pocztao2.start.StartApp

/**
 * A push for a new mail as the started app handles it: the messaging service and the notification
 * service are built and injected by the app's component, the mail API is a MockWebServer.
 */
@RunWith(StartApp.Host::class)
@Config(application = ProdApplicationPoczta::class)
class MessageNotificationsTest {

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
    private val users = UserLocalRepositoryImpl(ProvideUserDataStore(app))

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // the user store is one per process, as on a device: an earlier test's login is cleared
        runBlocking { users.clearLoggedUserEmail() }
    }

    private fun logIn() = runBlocking { users.setLoggedUserEmail("me@mail.example") }

    private fun receiveNewMail() {
        val data = """{"mailid":"m1","conversation_id":"c1","labelids":[1],"subject":"Lunch","snippet":"On Friday?","from_name":"Ann","from_email":"ann@mail.example"}"""
        Robolectric.buildService(PushMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("push@mail.example").setData(mapOf("type" to "new_mail", "data" to data)).build())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun aNewMailBecomesAGroupedNotificationWithDeleteAndReplyActions() {
        logIn()
        receiveNewMail()

        val notification = notifications.single()
        assertEquals("PUSH_NOTIFICATION_GROUP_KEY", notification.group)
        assertTrue(notification.flags and Notification.FLAG_GROUP_SUMMARY != 0)
        assertEquals(
            listOf(app.getString(R.string.message_notification_action_delete), app.getString(R.string.message_notification_action_reply)),
            notification.actions.map { it.title.toString() },
        )
    }

    @Test
    fun noNotificationWithNobodyLoggedInOrWithNotificationsOff() {
        receiveNewMail()
        assertTrue(notifications.isEmpty())

        logIn()
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        receiveNewMail()
        assertTrue(notifications.isEmpty())
    }

    @Test
    fun theDeleteActionMovesTheConversationToTheTrashAndClearsTheNotification() {
        logIn()
        receiveNewMail()
        val delete = notifications.single().actions.first { it.title == app.getString(R.string.message_notification_action_delete) }
        val intent = shadowOf(delete.actionIntent).savedIntent

        Robolectric.buildService(MessageNotificationService::class.java, intent).create().startCommand(0, 1)

        val move = generateSequence { server.takeRequest(10, TimeUnit.SECONDS) }.first { it.path == "/api/v4/mobile/messages/move" }
        val request = JSONObject(move.body.readUtf8())
        assertEquals("trash", request.getString("moveTo"))
        assertEquals("m1", request.getJSONArray("mailIDs").getString(0))
        val until = System.currentTimeMillis() + 10_000
        while (notifications.isNotEmpty() && System.currentTimeMillis() < until) Thread.sleep(50)
        assertTrue(notifications.isEmpty())
    }

    companion object {
        private val server = MockWebServer()

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // answering before the app starts: its start's requests reach the server too
            server.serve(
                ListingAnswers.BINDERS_MODE to ListingAnswers.bindersMode(),
                ListingAnswers.LISTING_QUERIES to ListingAnswers.listingQueries(),
                "/api/v4/mobile/conversation/c1/messages" to MessageAnswers.messages(MessageAnswers.message("m1", "c1", 100, "1")),
                "/api/v4/mobile/messages/move" to """{"data":{"conversations":[[[1],[3]]],"messages":[[[1],[3]]]}}""",
            )
            server.start()
            System.setProperty(GetBaseUrl.BASE_URL_PROPERTY, server.url("/").toString().trimEnd('/'))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.shutdown()
            System.clearProperty(GetBaseUrl.BASE_URL_PROPERTY)
        }
    }
}
