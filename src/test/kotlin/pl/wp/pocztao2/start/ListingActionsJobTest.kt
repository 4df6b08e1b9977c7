/*
 * Each action starts with a long click that selects the conversation, and then its text is awaited
 * and clicked. Each result is checked on the server's copy of the mail, found by its subject.
 */
package pl.wp.pocztao2.start

import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import pl.wp.pocztao2.ProdApplicationPoczta

/** The inbox's actions on a selected conversation: mark read, and delete with the prompt's undo, done on the server. */
@RunWith(StartApp.Host::class)
@Config(application = ProdApplicationPoczta::class)
class ListingActionsJobTest {

    @Test
    fun markingReadDeletingAndUndoingTheDeletionOfASelectedConversation() {
        val inbox = signIn("jan@mail.example", "jan-secret", "Your invoice for April")
        click(inbox, "Your invoice for April", long = true)
        click(awaitText(inbox, "Oznacz jako przeczytane"), "Oznacz jako przeczytane")
        awaitServer { !mail("Your invoice for April").getJSONObject("flags").getBoolean("unread") }
        click(inbox, "Your invoice for April", long = true)
        click(awaitText(inbox, "Usuń"), "Usuń")
        // Deleting adds label 3 to the mail's labelids.
        awaitServer { 3 in mail("Your invoice for April").labels() }
        click(awaitText(inbox, "k0"), "k0")
        // After the undo, label 1 is back and label 3 is gone.
        awaitServer { mail("Your invoice for April").labels().let { 1 in it && 3 !in it } }
    }

    /**
     * The server's search may return more than one mail. Only the one whose subject matches
     * exactly is kept, and single fails on none or several.
     */
    private fun mail(subject: String) = serverMails("jan@mail.example", "jan-secret", subject).single { it.getString("subject") == subject }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startMailService() {
            startMailServer()
        }
    }
}
