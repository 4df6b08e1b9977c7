/*
 * Signs in with the consents accepted, opens a conversation and taps its image attachment through
 * the attachment list's item click. The lightbox counts as open once it shows the image's name.
 */
package pl.wp.pocztao2.start

import android.view.View
import android.view.ViewGroup
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import pl.wp.pocztao2.ProdApplicationPoczta
import pl.wp.pocztao2.R
import pl.wp.pocztao2.ui.activity.lightbox.ActivityLightbox
import pl.wp.pocztao2.ui.activity.message.ActivityMessageList
import pl.wp.pocztao2.ui.cells.CellAttachmentImage
import pl.wp.tools.components.XdListHorizontal

/** The lightbox: an image attachment of a message, tapped in the conversation, opens at that attachment. */
@RunWith(StartApp.Host::class)
@Config(application = ProdApplicationPoczta::class)
class LightboxJobTest {

    @Test
    fun anImageAttachmentTappedInTheConversationOpensInTheLightbox() {
        val inbox = signIn("anna@mail.example", "anna-secret", "Lunch on Friday?", consents = true)
        click(inbox, "Lunch on Friday?")
        // Waiting for an attachment's name means the message cells and their attachment lists are
        // laid out before the search below.
        val conversation = awaitText(inbox, "menu.txt", ActivityMessageList::class.java)
        // single fails the test unless exactly one message cell holds attachments.
        val attachments = attachmentLists(conversation.window.decorView).single()
        // The adapter position of the first image cell; first throws when the list holds none.
        val image = (0 until attachments.adapter.count).first { attachments.adapter.getItem(it) is CellAttachmentImage }
        attachments.performItemClick(attachments.getChildAt(image), image, 0)
        awaitText(conversation, "table.png", ActivityLightbox::class.java)
    }

    /** The message cells' lists of attachments that hold any. */
    private fun attachmentLists(view: View): List<XdListHorizontal> = when (view) {
        is XdListHorizontal -> listOf(view).filter { it.id == R.id.cell_message_list_horizontal && (it.adapter?.count ?: 0) > 0 }
        is ViewGroup -> (0 until view.childCount).flatMap { attachmentLists(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Starts the mail server once, before this class's test runs.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startMailService() {
            startMailServer()
        }
    }
}
