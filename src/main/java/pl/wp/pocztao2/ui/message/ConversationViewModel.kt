package pl.wp.pocztao2.ui.message

import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.hilt.AssistedViewModelFactory
import com.airbnb.mvrx.hilt.hiltMavericksViewModelFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import javax.inject.Provider
import kotlinx.coroutines.launch
import pl.wp.pocztao2.data.model.pojo.conversation.Conversation
import pl.wp.pocztao2.ui.message.cells.ConversationCell
import pl.wp.pocztao2.ui.message.cells.GroupCell
import pl.wp.pocztao2.ui.message.cells.MessageCell
import pl.wp.pocztao2.ui.message.generator.ConversationCellsBuilder
import pl.wp.pocztao2.ui.message.generator.ConversationCellsGenerator
import pl.wp.pocztao2.ui.message.generator.ConversationCellsModifier
import pl.wp.pocztao2.ui.message.generator.filters.DraftMessageFilter
import pl.wp.pocztao2.ui.message.generator.filters.ExpandMessageFilter
import pl.wp.ui_shared.commons.CoroutineDispatchers

/**
 * The cells of the open conversation: rebuilt from its messages, keeping each message's expanded,
 * collapsed or hidden state, and changed by the user's clicks and draft deletions.
 */
class ConversationViewModel @AssistedInject constructor(
    @Assisted state: ConversationState,
    conversationCellsBuilderProvider: Provider<ConversationCellsBuilder>,
    private val coroutineDispatchers: CoroutineDispatchers,
) : BaseMvRxViewModel<ConversationState>(state) {

    private val cellsGenerator =
        ConversationCellsGenerator(ExpandMessageFilter(), DraftMessageFilter(), conversationCellsBuilderProvider)
    private val cellsModifier = ConversationCellsModifier()

    fun setConversation(conversation: Conversation) {
        val messages = conversation.messages.orEmpty()
        viewModelScope.launch(coroutineDispatchers.io) {
            val cells = cellsGenerator.generateCells(messages, awaitState().cells)
            // Reply to all is offered when the newest message went to more than one person.
            val newest = messages.lastOrNull()
            val recipients = newest?.to.orEmpty().size + newest?.cc.orEmpty().size
            setState {
                copy(conversationId = conversation.conversationId, cells = cells, isReplyAllPossible = recipients > 1)
            }
        }
    }

    /** A click on a message expands or collapses it. */
    fun onMessageCellBound(cell: MessageCell) = updateCells { cellsModifier.toggleMessageFlag(cell.id, it) }

    fun expandGroup(group: GroupCell) = updateCells { cells ->
        group.messages.firstOrNull()?.let { cellsModifier.flattenGroupContaining(it.id, cells) } ?: cells
    }

    /** The draft is hidden while its deletion can still be undone. */
    fun openDraft(draftId: String) = updateCells { cellsModifier.markDraftToSend(draftId, it) }

    /** The deletion was undone: the draft shows again. */
    fun onSearchText(draftId: String) = updateCells { cellsModifier.unmarkDraftToSend(draftId, it) }

    /** The deletion went through: the draft leaves the conversation. */
    fun saveDraft(draftId: String) = updateCells { cellsModifier.removeDraft(draftId, it) }

    private fun updateCells(change: (List<ConversationCell>) -> List<ConversationCell>) =
        setState { copy(cells = change(cells)) }

    @AssistedFactory
    interface Factory : AssistedViewModelFactory<ConversationViewModel, ConversationState> {
        override fun create(state: ConversationState): ConversationViewModel
    }

    companion object :
        MavericksViewModelFactory<ConversationViewModel, ConversationState> by hiltMavericksViewModelFactory()
}
