package pl.wp.pocztao2.start

import android.content.Intent
import android.os.Environment
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import pl.wp.pocztao2.ProdApplicationPoczta
import pl.wp.pocztao2.R
import pl.wp.pocztao2.ui.activity.message.ActivityMessageList

/**
 * Attachments: the tools' attachments screen lists the attachments that it fetches from the server; a file attachment
 * tapped in a conversation is downloaded from the server and opened.
 */
@RunWith(StartApp.Host::class)
@Config(application = ProdApplicationPoczta::class)
class AttachmentsJobTest {

    @Test
    fun theAttachmentsScreenListsTheAccountsAttachments() {
        val inbox = signIn("anna@mail.example", "anna-secret", "Poczta", consents = true)
        inbox.findViewById<View>(R.id.activity_main_menu_tools).performClick()
        runMainLooper()
        click(inbox, "Załączniki")
        awaitText(inbox, "menu.txt")
    }

    @Test
    fun aTextAttachmentTappedInAConversationIsDownloadedAndOpened() {
        // Robolectric keeps the public folders (Download) apart from the external storage that the FileProvider shares;
        // on a device they lie in it.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        val inbox = signIn("anna@mail.example", "anna-secret", "Lunch on Friday?", consents = true)
        click(inbox, "Lunch on Friday?")
        val conversation = awaitText(inbox, "menu.txt", ActivityMessageList::class.java)
        click(conversation, "menu.txt")
        val view = awaitStartedActivity()
        assertEquals(Intent.ACTION_VIEW to "text/plain", view.action to view.type)
        assertEquals("soup, pierogi", sharedFile(view.data!!).readText())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startMailService() {
            startMailServer()
        }
    }
}
