/*
 * Builds the cell list for a conversation and carries each message's earlier expand, collapse or
 * delete-mark state over from the previous cells. It first indexes the old cells by id, then gets
 * the editable drafts from the draft filter and the messages to open from the expand filter. Each
 * message then makes exactly one add call, in list order, on a builder taken from the provider.
 * The cells come from that builder.
 */
package pl.wp.pocztao2.ui.message.generator

import android.annotation.SuppressLint

import java.util.HashMap

import javax.inject.Provider

import pl.wp.pocztao2.data.model.pojo.messages.IMessage
import pl.wp.pocztao2.ui.message.cells.ConversationCell
import pl.wp.pocztao2.ui.message.cells.DraftCell
import pl.wp.pocztao2.ui.message.cells.GroupCell
import pl.wp.pocztao2.ui.message.cells.MessageCell
import pl.wp.pocztao2.ui.message.generator.filters.DraftMessageFilter
import pl.wp.pocztao2.ui.message.generator.filters.ExpandMessageFilter

class ConversationCellsGenerator(
        private val expandMessageFilter: ExpandMessageFilter,
        private val draftMessageFilter: DraftMessageFilter,
        private val conversationCellsBuilderProvider: Provider<ConversationCellsBuilder>) {

    suspend fun generateCells(messages: List<IMessage>,
                      cells: List<ConversationCell>): List<ConversationCell> {
        // A message that sat inside an old group cell maps to IN_GROUP, which matches no branch
        // below, so it is treated like a message with no earlier state.
        val oldCellsStateLookup = cells.createCellsStateLookup()
        val draftMessages = draftMessageFilter.filterDrafts(messages)
        val messagesToExpand = expandMessageFilter.getMessagesToExpand(messages, draftMessages)

        // The builder is fetched once per call, and every message in this run goes through that
        // same instance.
        val builder = conversationCellsBuilderProvider.get()

        messages.forEachIndexed { index, message ->

            val oldCellState = message.cellId()?.let { oldCellsStateLookup[it] }

            when {
                // Branch order sets priority. A draft is always a draft cell, and a message the
                // user collapsed stays collapsed even if the expand filter picked it. For example,
                // an unread last message whose old state is COLLAPSED still gets addCollapsedCell.
                message in draftMessages -> builder.addDraftCell(message,
                        isMarkedToDelete(oldCellState))
                oldCellState.isCollapsed() -> builder.addCollapsedCell(message)
                message.shouldBeExpanded(oldCellState, messagesToExpand) -> builder.addExpandedCell(message)
                // This branch is reached only by messages with no stored state or the IN_GROUP
                // state. The first and last of these get their own collapsed cell, and any message
                // between them is offered for grouping.
                messages.isFirstOrLast(index) -> builder.addCollapsedCell(message)
                else -> builder.addGroupableCell(message)
            }
        }

        return builder.getCells()
    }

    /**
     * The map is presized to the old cell count. The lint suppression covers the
     * HashMap-versus-SparseArray warning.
     */
    @SuppressLint("UseSparseArrays")
    private fun List<ConversationCell>.createCellsStateLookup() : Map<ConversationCell.Id, CellState> = fold(
            HashMap<ConversationCell.Id, CellState>(size)) { acc, cell ->
        when (cell) {
            is MessageCell -> acc[cell.id] = cell.messageCellState()
            is GroupCell -> acc.markGroupCells(cell.messages)
            is DraftCell -> acc[cell.id] = cell.draftCellState()
        }
        acc
    }

    private fun DraftCell.draftCellState(): CellState =
            if (markedToDelete) CellState.MARKED_TO_DELETE
            else CellState.EXPANDED

    private fun MessageCell.messageCellState(): CellState =
            if (isExpanded) CellState.EXPANDED
            else CellState.COLLAPSED

    private fun CellState?.isCollapsed() = this == CellState.COLLAPSED

    private fun List<IMessage>.isFirstOrLast(index: Int): Boolean = index == lastIndex || index == 0

    private fun IMessage.shouldBeExpanded(oldCellState: CellState?,
                                          messagesToExpand: List<IMessage>) = oldCellState == CellState.EXPANDED || this in messagesToExpand

    private fun isMarkedToDelete(oldCellState: CellState?) = oldCellState == CellState.MARKED_TO_DELETE

    // The id its cell has: a draft by its draft id, any other message by its mail id.
    private fun IMessage.cellId(): ConversationCell.Id? =
            draftId?.let { ConversationCell.DraftId(it) } ?: mailId?.let { ConversationCell.MailId(it) }

    /**
     * Every message inside a group cell is keyed by its own id, so the lookup can find it after
     * the group is split up again.
     */
    private fun HashMap<ConversationCell.Id, CellState>.markGroupCells(messages: List<MessageCell>) {
        messages.forEach { message -> this[message.id] = CellState.IN_GROUP }
    }

    private enum class CellState { IN_GROUP, COLLAPSED, EXPANDED, MARKED_TO_DELETE }
}
