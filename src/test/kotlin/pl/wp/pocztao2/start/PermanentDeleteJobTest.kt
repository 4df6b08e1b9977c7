package pl.wp.pocztao2.start

import androidx.fragment.app.FragmentActivity
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import pl.wp.domain.data.model.BindersListingRuleMode
import pl.wp.domain.data.model.ListingRules
import pl.wp.domain.data.model.MainFolderIdentifier
import pl.wp.domain.data.model.MainFolderListingRule
import pl.wp.domain.data.model.SystemFolderIdentifier
import pl.wp.domain.data.model.SystemFolderListingRule
import pl.wp.pocztao2.ProdApplicationPoczta
import pl.wp.pocztao2.ui.activity.message.ActivityMessageList
import pl.wp.pocztao2.ui.fragment.message.FragmentMessageList

/**
 * Deleting for good: the conversation screen's conversation, moved to Trash, deleted from Trash through the screen's
 * conversation DAO (nothing in the build opens the screen's permanent-delete dialog), is gone on the server.
 */
@RunWith(StartApp.Host::class)
@Config(application = ProdApplicationPoczta::class)
class PermanentDeleteJobTest {

    @Test
    fun aConversationDeletedForGoodFromTrashIsGoneOnTheServer() {
        val inbox = signIn("anna@mail.example", "anna-secret", "Lunch on Friday?")
        click(inbox, "Lunch on Friday?")
        val screen = awaitText(inbox, "Jan Kowalski", ActivityMessageList::class.java) as FragmentActivity
        val fragment = screen.supportFragmentManager.findFragmentByTag("CURRENT_FRAGMENT") as FragmentMessageList
        val conversation = fragment.conversation
        click(screen, "Usuń")
        awaitServer { 3 in lunch().single().labels() }
        // Listing rules written out (ConversationsDeleter would read the account's): the inbox, classic binders with none on, Trash.
        val rules = ListingRules(
            MainFolderListingRule(MainFolderIdentifier.RECEIVED, listOf(1), emptyList(), emptyList()),
            BindersListingRuleMode.Classic(emptyList()),
            listOf(SystemFolderListingRule(SystemFolderIdentifier.TRASH, listOf(3), emptyList(), emptyList())),
        )
        fragment.conversationDao.deleteConversations(listOf(conversation), SystemFolderIdentifier.TRASH, rules)
            .subscribeOn(Schedulers.io()).blockingAwait()
        assertEquals(emptyList<Any>(), lunch())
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
