/*
 * Tests the composer's recipient field inside a real composer activity opened on an empty draft.
 * The app's base URL points at a MockWebServer that the class starts before the app and shuts down
 * after. Before each test a logged-in email is stored so that the composer opens for a user. The
 * test types three addresses in one append and commits them. It then checks the parsed entries,
 * which chips are marked invalid, and that sending is refused with a toast while the activity
 * stays open.
 */
package pl.wp.pocztao2.ui.customcomponents.chips

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockWebServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pl.wp.data.base.data_store.ProvideUserDataStore
import pl.wp.data.base.retrofit.GetBaseUrl
import pl.wp.data.serve
import pl.wp.data.user.local.UserLocalRepositoryImpl
import pl.wp.pocztao2.ProdApplicationPoczta
import pl.wp.pocztao2.R
import pl.wp.pocztao2.ui.activity.message.ActivityMessage
import pl.wp.pocztao2.start.StartApp
import pl.wp.pocztao2.ui.customcomponents.chips.recipientchip.RecipientChip

/**
 * The composer's "To" field as the app shows it: a new draft opened by a logged-in user, with the
 * mail service replaced by a MockWebServer.
 */
@RunWith(StartApp.Host::class)
@Config(application = ProdApplicationPoczta::class)
class RecipientEditTextViewTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // runBlocking stores the email before the test builds the activity.
        runBlocking { UserLocalRepositoryImpl(ProvideUserDataStore(context)).setLoggedUserEmail("me@example.com") }
    }

    @Test
    fun typedAddressesBecomeEntriesAndAnInvalidOneIsRefused() {
        Robolectric.buildActivity(ActivityMessage::class.java, ActivityMessage.newEmptyDraftIntent(context)).setup().use { controller ->
            val activity = controller.get()
            // Idling the main looper runs the work the activity posted during setup, so the field
            // is ready before text is typed.
            shadowOf(Looper.getMainLooper()).idle()
            val to = activity.findViewById<RecipientEditTextView>(R.id.composer_to)

            to.append("Anna <anna@example.com>, bob@example.com, not-an-address")
            to.commitTypedAddress()

            assertEquals(
                listOf(RecipientEntry("anna@example.com", "Anna"), RecipientEntry("bob@example.com"), RecipientEntry("not-an-address")),
                to.getRecipients().toList(),
            )
            // The spans are sorted by their start in the text so that they line up with the typed
            // order: Anna, bob, then the invalid one.
            val chips = to.text.getSpans(0, to.text.length, RecipientChip::class.java).sortedBy { to.text.getSpanStart(it) }
            assertEquals(listOf(false, false, true), chips.map { it.isInvalid() })

            // Sending with an invalid recipient must show the recipients error and leave the
            // composer open.
            activity.findViewById<View>(R.id.composer_send).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(activity.getString(R.string.composer_error_recipients), ShadowToast.getTextOfLatestToast())
            assertFalse(activity.isFinishing)
        }
    }

    companion object {
        private val server = MockWebServer()

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // answering before the app starts: its start's requests reach the server too
            server.serve()
            server.start()
            // The base URL is stored as a system property with its trailing slash dropped.
            // stopServer clears it so it does not carry over to other test classes.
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
