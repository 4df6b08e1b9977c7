package pl.wp.pocztao2.start

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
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
 * and confirmed on the mail service, and the recipient gets it.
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

    /** Shares a PDF to the app as another app does, sends it to jan, and checks what jan can download. */
    private fun sendShared(name: String, subject: String) {
        val inbox = signIn("anna@mail.example", "anna-secret", "Poczta", consents = true)
        val bytes = "%PDF-1.4\n% $subject\n".toByteArray()
        val file = File(inbox.cacheDir, name).apply { writeBytes(bytes) }
        val uri = FileProvider.getUriForFile(inbox, "pl.wp.pocztao2.provider", file)
        val share = Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, uri)
        val composer = awaitText(launch(resolved(share)), name, ActivityMessage::class.java)
        composer.findViewById<EditText>(R.id.composer_to).setText("jan@mail.example")
        composer.findViewById<EditText>(R.id.composer_subject).setText(subject)
        // "Wyślij" asks to wait while the attachment is uploading; the user taps it again.
        repeat(100) {
            if (!composer.isFinishing) {
                composer.findViewById<View>(R.id.composer_send).performClick()
                step()
            }
        }
        assertTrue("the composer stays: ${ShadowToast.getTextOfLatestToast()}", composer.isFinishing)
        awaitServer { serverMails("jan@mail.example", "jan-secret", subject).any { 1 in it.labels() } }

        val mail = serverMails("jan@mail.example", "jan-secret", subject).single { 1 in it.labels() }
        val attachment = mail.getJSONArray("attachments").getJSONObject(0)
        assertEquals(name, attachment.getString("name"))
        assertEquals("application/pdf", attachment.getString("mimetype"))
        val download = Uri.parse(attachment.getString("original")).path!!
        assertArrayEquals(bytes, serverBytes("jan@mail.example", "jan-secret", "GET", download))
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
