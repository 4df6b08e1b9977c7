/*
 * Tests the conversation view model's list of cells, with Mavericks and the view model running on
 * unconfined dispatchers so that each state change is applied before withState reads it. The
 * message helper builds mails or drafts, and the conversation helper wraps them in one
 * conversation. The spam check is answered from the inSpam set. The tests cover grouping of read
 * messages with expanded state kept across a refresh, hiding and then removing a deleted draft,
 * and showing the spam reason only for a message the folder check places in spam.
 */
package pl.wp.pocztao2.ui.message

import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.airbnb.mvrx.withState
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.pocztao2.data.model.pojo.conversation.Conversation
import pl.wp.pocztao2.data.model.pojo.drafts.DraftState
import pl.wp.pocztao2.data.model.pojo.messages.Flags
import pl.wp.pocztao2.data.model.pojo.messages.IMessage
import pl.wp.pocztao2.data.model.pojo.messages.Message
import pl.wp.pocztao2.data.model.pojo.messages.SpamInfo
import pl.wp.pocztao2.domain.listing.IsMessageInFolder
import pl.wp.pocztao2.ui.message.cells.ConversationCell
import pl.wp.pocztao2.ui.message.cells.DraftCell
import pl.wp.pocztao2.ui.message.cells.GroupCell
import pl.wp.pocztao2.ui.message.cells.MessageCell
import pl.wp.pocztao2.ui.message.generator.ConversationCellsBuilder
import pl.wp.pocztao2.ui.message.generator.functions.GetSpamNoticeForMessageCell
import pl.wp.ui_shared.commons.CoroutineDispatchers

@RunWith(RobolectricTestRunner::class)
class ConversationViewModelTest {

    private val inSpam = mutableSetOf<String>()
    private val isMessageInFolder = object : IsMessageInFolder {
        // Every folder check answers from inSpam, whatever folder is asked for, so a test marks a
        // message as spam by adding its id before it builds the view model.
        override suspend fun isInFolder(message: IMessage, folderId: FolderIdentifier) = message.mailId in inSpam
    }

    @Before
    fun setUp() {
        // Unconfined dispatchers run the view model's state updates on the calling thread, so the
        // assertions see them at once.
        Mavericks.viewModelConfigFactory =
            MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
    }

    private fun viewModel() = ConversationViewModel(
        ConversationState(),
        Provider { ConversationCellsBuilder(GetSpamNoticeForMessageCell(isMessageInFolder)) },
        CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
    )

    private fun message(id: String, draft: Boolean = false) = Message().apply {
        // A draft carries its id as draftId with no mailId, and a mail the reverse, each with the
        // matching draft flag.
        mailId = id.takeUnless { draft }
        draftId = id.takeIf { draft }
        flags = Flags().apply { setDraft(draft) }
        draftState = DraftState()
    }

    private fun conversation(vararg messages: Message) = Conversation().apply {
        setConversationId("c1")
        setMessages(messages.toList())
    }

    private fun cells(viewModel: ConversationViewModel): List<ConversationCell> = withState(viewModel) { it.cells }

    @Test
    fun readMessagesBetweenTheFirstAndTheNewestAreGroupedAndKeepTheirStateAcrossRefreshes() {
        val viewModel = viewModel()
        val conversation = conversation(message("1"), message("2"), message("3"), message("4"))
        viewModel.setConversation(conversation)

        val cells = cells(viewModel)
        // With four messages, the first and the newest show as message cells and the two between
        // collapse into one group cell. Only the newest starts expanded.
        assertEquals(listOf(MessageCell::class, GroupCell::class, MessageCell::class), cells.map { it::class })
        assertEquals(listOf(false, true), listOf(cells[0], cells[2]).map { (it as MessageCell).isExpanded })

        // Binding the first cell and expanding the group are user actions that must survive the
        // next setConversation with the same messages. Afterwards all four messages show as cells
        // and the first stays expanded.
        viewModel.onMessageCellBound(cells[0] as MessageCell)
        viewModel.expandGroup(cells[1] as GroupCell)
        viewModel.setConversation(conversation)

        val refreshed = cells(viewModel)
        assertEquals(4, refreshed.size)
        assertTrue((refreshed[0] as MessageCell).isExpanded)
    }

    @Test
    fun aDeletedDraftHidesUntilUndoneAndLeavesOnceTheDeletionGoesThrough() {
        val viewModel = viewModel()
        viewModel.setConversation(conversation(message("1"), message("d1", draft = true)))
        fun draft() = cells(viewModel).filterIsInstance<DraftCell>().singleOrNull()

        // As the assertions trace it, openDraft marks the draft for deletion and onSearchText with
        // its id clears the mark. A second openDraft followed by saveDraft removes the cell.
        viewModel.openDraft("d1")
        assertTrue(draft()!!.markedToDelete)
        viewModel.onSearchText("d1")
        assertEquals(false, draft()!!.markedToDelete)
        viewModel.openDraft("d1")
        viewModel.saveDraft("d1")
        assertNull(draft())
    }

    @Test
    fun onlyAMessageInSpamCarriesTheServersReason() {
        inSpam += "1"
        val viewModel = viewModel()
        val reason = SpamInfo("phishing", "Nadawca podszywa się pod bank")
        viewModel.setConversation(
            conversation(message("1").apply { spamInfo = reason }, message("2").apply { spamInfo = reason }),
        )

        // Both messages carry the same reason, but only message 1 is in inSpam, so the notices are
        // its reason message and null.
        val notices = cells(viewModel).map { (it as MessageCell).spamAlertMessage }
        assertEquals(listOf(reason.reasonMessage, null), notices)
    }
}
