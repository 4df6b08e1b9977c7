/*
 * Runs the started app through sending mail against a mail server started once for the class, with
 * the server's state first set through its own API. The first test has one account send a draft
 * carrying a script, then signs in as the other account and sends a new mail, a reply and a
 * forward from its composers. Each send is checked on the server through `delivered`, which
 * queries both mailboxes by subject. The second test saves a signature on the server before
 * signing in, then checks that the body that reaches the recipient carries it.
 */
package pl.wp.pocztao2.start

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import pl.wp.pocztao2.ProdApplicationPoczta
import pl.wp.pocztao2.R
import pl.wp.pocztao2.ui.activity.message.ActivityMessage
import pl.wp.pocztao2.ui.activity.message.ActivityMessageList

/** Writing: new mail, a reply and a forward are sent; the server files them in Sent and the recipient's inbox. */
@RunWith(StartApp.Host::class)
@Config(application = ProdApplicationPoczta::class)
class WritingJobTest {

    @Test
    fun newMailAReplyAndAForwardAreSent() {
        // The draft is made by the other account through the server's API, and its HTML carries a
        // script so that the quote can later be checked for it.
        val dinner = askServer("jan@mail.example", "jan-secret", "POST", "/api/v2/mobile/drafts", JSONObject().put("to", JSONArray().put("anna@mail.example"))
            .put("subject", "Dinner?").put("message", "<p>Dinner at eight?</p><script>document.title = 'Dinner';</script>").toString())
        // The send path is built from the id that the draft call returned under "mail" and
        // "mailid".
        askServer("jan@mail.example", "jan-secret", "POST", "/api/v2/mobile/drafts/${dinner.getJSONObject("mail").getString("mailid")}/send", "{}")
        // Anna's copy waits in her archive, so the inbox lists what it did.
        askServer("anna@mail.example", "anna-secret", "POST", "/api/v4/mobile/messages/move", JSONObject().put("moveFrom", "classic.main").put("moveTo", "archive")
            .put("mailIDs", JSONArray().put(serverMails("anna@mail.example", "anna-secret", "Dinner").single().getString("mailid"))).toString())
        // Signing in with consents only after the server-side setup, so that the app sees the
        // archived mail.
        val inbox = signIn("anna@mail.example", "anna-secret", "Poczta", consents = true)
        inbox.findViewById<View>(R.id.fab_create_message).performClick()
        val composer = awaitText(inbox, "", ActivityMessage::class.java)
        composer.findViewById<EditText>(R.id.composer_to).setText("jan@mail.example")
        composer.findViewById<EditText>(R.id.composer_subject).setText("Tickets")
        composer.findViewById<EditText>(R.id.composer_body).setText("Two for Saturday.")
        // The click only posts the work, so the main looper has to run before the composer can
        // finish.
        composer.findViewById<View>(R.id.composer_send).performClick()
        runMainLooper()
        // The latest toast goes into the failure message, so a composer that stays open shows the
        // reason it gave.
        assertTrue("the composer stays: ${ShadowToast.getTextOfLatestToast()}", composer.isFinishing)
        awaitServer { delivered("Tickets") }

        click(awaitText(inbox, "Lunch on Friday?"), "Lunch on Friday?")
        val conversation = awaitText(inbox, "Jan Kowalski", ActivityMessageList::class.java)
        // In the conversation this button opens a reply composer, which is awaited by the sender's
        // address that fills it.
        conversation.findViewById<View>(R.id.fab_bottom).performClick()
        val reply = awaitText(conversation, "jan@mail.example", ActivityMessage::class.java)
        reply.findViewById<EditText>(R.id.composer_body).setText("Noon is fine.")
        reply.findViewById<View>(R.id.composer_send).performClick()
        // The reply is matched by the "Re: " prefix that the composer adds to the subject.
        awaitServer { delivered("Re: Lunch on Friday?") }

        // The forward keeps the subject but has no recipient, so one is typed before sending.
        conversation.findViewById<View>(R.id.navigation_message_list_forward).performClick()
        val forward = awaitText(conversation, "Lunch on Friday?", ActivityMessage::class.java)
        forward.findViewById<EditText>(R.id.composer_to).setText("jan@mail.example")
        forward.findViewById<View>(R.id.composer_send).performClick()
        awaitServer { delivered("Fwd: Lunch on Friday?") }

        // The quote's web view, which runs the composer's script and bridge, gets the mail without its script.
        val found = search(inbox, "dinner", "Dinner?")
        // Opens the conversation that the search found, not the inbox's list.
        click(found, "Jan Kowalski")
        val dinnerConversation = awaitText(found, "Jan Kowalski", ActivityMessageList::class.java)
        dinnerConversation.findViewById<View>(R.id.fab_bottom).performClick()
        val dinnerReply = awaitText(dinnerConversation, "jan@mail.example", ActivityMessage::class.java)
        // The shadow's last loadDataWithBaseURL holds the HTML that the composer gave to the
        // quote's web view.
        val quote = shadowOf(dinnerReply.findViewById<WebView>(R.id.composer_quote)).lastLoadDataWithBaseURL.data
        // The quote is the failure message, so a failed check shows what the web view got.
        assertTrue(quote, "Dinner at eight?" in quote && "<script" !in quote)
    }

    /** The signature that the settings saved on the mail service (as ui/SettingsTabTest's) opens a new mail, under what the user writes. */
    @Test
    fun aNewMailOpensWithTheSignatureAndIsSentWithIt() {
        // The signature is stored on the server before sign-in, so the composer can find it when
        // it opens.
        askServer("anna@mail.example", "anna-secret", "PUT", "/api/v1/mobile/signature", JSONObject().put("signature", "Anna Nowak, mail.example").toString())
        val inbox = signIn("anna@mail.example", "anna-secret", "Poczta", consents = true)
        inbox.findViewById<View>(R.id.fab_create_message).performClick()
        // Awaiting the signature's text proves that the new composer body already holds it.
        val composer = awaitText(inbox, "Anna Nowak, mail.example", ActivityMessage::class.java)
        composer.findViewById<EditText>(R.id.composer_to).setText("jan@mail.example")
        composer.findViewById<EditText>(R.id.composer_subject).setText("Concert")
        // Inserting at 0 puts the typed text ahead of the signature, where setText would replace
        // the signature.
        composer.findViewById<EditText>(R.id.composer_body).text.insert(0, "Doors open at eight.")
        composer.findViewById<View>(R.id.composer_send).performClick()
        awaitServer { delivered("Concert") }
        // Only the recipient's copy with label 1 is taken, because a mail sent to oneself or filed
        // twice would break single.
        val id = serverMails("jan@mail.example", "jan-secret", "Concert").single { 1 in it.labels() }.getString("mailid")
        val mail = askServer("jan@mail.example", "jan-secret", "POST", "/api/v4/mobile/messages", JSONObject().put("mailIDs", JSONArray().put(id)).toString())
        // The expected body is the typed text, a blank line, then the signature.
        assertEquals("Doors open at eight.\n\nAnna Nowak, mail.example", mail.getJSONObject("data").getJSONArray("messages").getJSONObject(0).getString("message"))
    }

    /** In anna's Sent and in jan's inbox. */
    private fun delivered(subject: String) =
        serverMails("anna@mail.example", "anna-secret", subject).any { it.getString("subject") == subject && 2 in it.labels() } &&
            serverMails("jan@mail.example", "jan-secret", subject).any { it.getString("subject") == subject && 1 in it.labels() }

    /**
     * The server starts once for both tests, so the mails from the first test stay on it during
     * the second.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startMailService() {
            startMailServer()
        }
    }
}
