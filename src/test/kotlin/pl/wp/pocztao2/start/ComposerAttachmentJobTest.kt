package pl.wp.pocztao2.start

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.core.content.FileProvider
import java.io.File
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import pl.wp.mailserver.MailServer
import pl.wp.pocztao2.ProdApplicationPoczta
import pl.wp.pocztao2.R
import pl.wp.pocztao2.ui.activity.message.ActivityMessage

/**
 * A file shared to the app goes with the mail: the composer's attachment is declared on the draft, uploaded with tus
 * and confirmed on the mail service, and the recipient gets it; one removed again in the composer is taken back.
 */
@RunWith(StartApp.Host::class)
@Config(application = ProdApplicationPoczta::class)
class ComposerAttachmentJobTest {

    @Test
    fun aSharedFileIsSentWithTheMail() {
        sendShared("faktura.pdf", "Invoice for March")
    }

    @Test
    fun anUploadThatFailsIsTriedAgainAndTheMailStillGoes() {
        server.failUploads = 1
        sendShared("umowa.pdf", "Contract to sign")
        assertEquals("the failed upload was met", 0, server.failUploads)
    }

    /** An attachment taken out again with its 'x' in the composer's strip, once anna's draft on the server holds it. */
    @Test
    fun anAttachmentRemovedAgainIsNotSent() {
        val composer = share("cennik.pdf", "%PDF-1.4\n".toByteArray(), "Price list")
        awaitServer {
            serverMails("anna@mail.example", "anna-secret", "anna@mail.example")
                .any { it.getJSONObject("flags").getBoolean("draft") && it.getJSONArray("attachments").length() == 1 }
        }
        composer.findViewById<View>(R.id.gallery_item_clickable_x).performClick()
        runMainLooper()
        assertFalse("cennik.pdf" in visibleTexts(composer.window.decorView))
        assertEquals(0, send(composer, "Price list").getJSONArray("attachments").length())
    }

    /** Shares a PDF to the app as another app does, sends it to jan, and checks what jan can download. */
    private fun sendShared(name: String, subject: String) {
        val bytes = "%PDF-1.4\n% $subject\n".toByteArray()
        val mail = send(share(name, bytes, subject), subject)
        val attachment = mail.getJSONArray("attachments").getJSONObject(0)
        assertEquals(name, attachment.getString("name"))
        assertEquals("application/pdf", attachment.getString("mimetype"))
        val download = Uri.parse(attachment.getString("original")).path!!
        assertArrayEquals(bytes, serverBytes("jan@mail.example", "jan-secret", "GET", download))
    }

    /** The composer that a PDF shared by another app opens, addressed to jan. */
    private fun share(name: String, bytes: ByteArray, subject: String): Activity {
        val inbox = signIn("anna@mail.example", "anna-secret", "Poczta", consents = true)
        val file = File(inbox.cacheDir, name).apply { writeBytes(bytes) }
        val uri = FileProvider.getUriForFile(inbox, "pl.wp.pocztao2.provider", file)
        val share = Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, uri)
        val composer = awaitText(launch(resolved(share)), name, ActivityMessage::class.java)
        composer.findViewById<EditText>(R.id.composer_to).setText("jan@mail.example")
        composer.findViewById<EditText>(R.id.composer_subject).setText(subject)
        return composer
    }

    /** Sends the mail and answers it as jan's inbox on the server has it. */
    private fun send(composer: Activity, subject: String): JSONObject {
        // "Wyślij" asks to wait while the attachment is uploading; the user taps it again.
        repeat(100) {
            if (!composer.isFinishing) {
                composer.findViewById<View>(R.id.composer_send).performClick()
                step()
            }
        }
        assertTrue("the composer stays: ${ShadowToast.getTextOfLatestToast()}", composer.isFinishing)
        awaitServer { serverMails("jan@mail.example", "jan-secret", subject).any { 1 in it.labels() } }
        return serverMails("jan@mail.example", "jan-secret", subject).single { 1 in it.labels() }
    }

    companion object {
        private lateinit var server: MailServer

        @JvmStatic
        @BeforeClass
        fun startMailService() {
            server = startMailServer()
        }
    }
}
