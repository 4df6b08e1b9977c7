package pl.wp.pocztao2.ui.customcomponents.chips

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pl.wp.data.base.data_store.ProvideUserDataStore
import pl.wp.data.base.retrofit.GetBaseUrl
import pl.wp.data.user.local.UserLocalRepositoryImpl
import pl.wp.pocztao2.R
import pl.wp.pocztao2.ui.activity.message.ActivityMessage
import pl.wp.pocztao2.ui.customcomponents.chips.recipientchip.RecipientChip

/**
 * The composer's "To" field as the app shows it: a new draft opened by a logged-in user, with the
 * mail service replaced by a MockWebServer.
 */
@RunWith(RobolectricTestRunner::class)
class RecipientEditTextViewTest {

    private val server = MockWebServer()
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        server.start()
        System.setProperty(GetBaseUrl.BASE_URL_PROPERTY, server.url("/").toString().trimEnd('/'))
        runBlocking { UserLocalRepositoryImpl(ProvideUserDataStore(context)).setLoggedUserEmail("me@example.com") }
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun typedAddressesBecomeEntriesAndAnInvalidOneIsRefused() {
        Robolectric.buildActivity(ActivityMessage::class.java, ActivityMessage.newEmptyDraftIntent(context)).setup().use { controller ->
            val activity = controller.get()
            shadowOf(Looper.getMainLooper()).idle()
            val to = activity.findViewById<RecipientEditTextView>(R.id.composer_to)

            to.append("Anna <anna@example.com>, bob@example.com, not-an-address")
            to.commitTypedAddress()

            assertEquals(
                listOf(RecipientEntry("anna@example.com", "Anna"), RecipientEntry("bob@example.com"), RecipientEntry("not-an-address")),
                to.getRecipients().toList(),
            )
            val chips = to.text.getSpans(0, to.text.length, RecipientChip::class.java).sortedBy { to.text.getSpanStart(it) }
            assertEquals(listOf(false, false, true), chips.map { it.isInvalid() })

            activity.findViewById<View>(R.id.composer_send).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(activity.getString(R.string.composer_error_recipients), ShadowToast.getTextOfLatestToast())
            assertFalse(activity.isFinishing)
        }
    }
}
