package pl.wp.pocztao2.start

import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import pl.wp.pocztao2.ProdApplicationPoczta
import pl.wp.pocztao2.ui.activity.message.ActivityMessageList

/**
 * Deleting for good: a conversation moved to Trash from its screen, opened again from the search (which makes Trash the
 * current folder), deleted from its screen with the dialog confirmed, is gone on the server.
 */
@RunWith(StartApp.Host::class)
@Config(application = ProdApplicationPoczta::class)
class PermanentDeleteJobTest {

    @Test
    fun aConversationDeletedForGoodFromTrashIsGoneOnTheServer() {
        val inbox = signIn("anna@mail.example", "anna-secret", "Lunch on Friday?", consents = true)
        click(inbox, "Lunch on Friday?")
        click(awaitText(inbox, "Jan Kowalski", ActivityMessageList::class.java), "Usuń")
        awaitServer { 3 in lunch().single().labels() }
        val search = search(inbox, "lunch", "Lunch on Friday?")
        click(search, "Jan Kowalski")
        val screen = awaitText(search, "Jan Kowalski", ActivityMessageList::class.java)
        click(screen, "Usuń")
        repeat(100) { if (shownDialogs().none { "Usunąć trwale?" in visibleTexts(it) }) step() }
        click(screen, "Potwierdź")
        awaitServer { lunch().isEmpty() }
    }

    private fun lunch() = serverMails("anna@mail.example", "anna-secret", "Lunch on Friday")

    companion object {
        @JvmStatic
        @BeforeClass
        fun startMailService() {
            startMailServer()
        }
    }
}
