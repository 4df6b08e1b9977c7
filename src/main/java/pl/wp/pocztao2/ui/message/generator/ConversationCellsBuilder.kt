/*
 * Turns a conversation's messages, fed in display order, into a flat list of conversation cells,
 * and collapses runs of groupable messages into group cells. Collapsed, expanded and draft cells
 * go straight into cells. Groupable cells wait in groupableCells until another add call or
 * getCells flushes them. Callers add messages in order and read the result with getCells last,
 * because the builder keeps its state and never resets.
 */
package pl.wp.pocztao2.ui.message.generator

import javax.inject.Inject
import pl.wp.pocztao2.data.model.pojo.messages.IMessage
import pl.wp.pocztao2.ui.message.cells.ConversationCell
import pl.wp.pocztao2.ui.message.cells.DraftCell
import pl.wp.pocztao2.ui.message.cells.GroupCell
import pl.wp.pocztao2.ui.message.cells.MessageCell
import pl.wp.pocztao2.ui.message.generator.functions.GetSpamNoticeForMessageCell

class ConversationCellsBuilder @Inject constructor(
    private val getSpamNoticeForMessageCell: GetSpamNoticeForMessageCell,
) {
    private val cells = mutableListOf<ConversationCell>()
    private val groupableCells = mutableListOf<MessageCell>()

    // Minimum number of consecutive groupable cells collapsed into a single group cell
    private val groupThreshold = 2

    suspend fun addCollapsedCell(message: IMessage) {
        flushGroupableCells()
        appendCell(cells, createMessageCell(message, isExpanded = false))
    }

    fun addDraftCell(
        message: IMessage,
        markedToDelete: Boolean,
    ) {
        flushGroupableCells()
        // A message without a draftId yields null here, so nothing is appended, though the pending
        // run has already been flushed above.
        appendCell(
            cells,
            message.draftId?.let { draftId ->
                DraftCell(
                    ConversationCell.DraftId(draftId),
                    message.snippet.orEmpty(),
                    markedToDelete,
                )
            },
        )
    }

    suspend fun addExpandedCell(message: IMessage) {
        flushGroupableCells()
        appendCell(cells, createMessageCell(message, isExpanded = true))
    }

    suspend fun addGroupableCell(message: IMessage) {
        appendCell(groupableCells, createMessageCell(message, isExpanded = false))
    }

    private fun <T : Any> appendCell(
        list: MutableList<T>,
        item: T?,
    ) {
        if (item != null) list.add(item)
    }

    /**
     * Flushes any trailing run, then returns the internal list itself, so later add calls on this
     * builder change what the caller already holds.
     */
    fun getCells(): List<ConversationCell> {
        flushGroupableCells()
        return cells
    }

    private suspend fun createMessageCell(
        message: IMessage,
        isExpanded: Boolean,
    ): MessageCell? {
        // Prefers the draft id over the mail id; a message with neither gets no cell, and
        // appendCell drops the null.
        val messageId =
            message.draftId?.let { ConversationCell.DraftId(it) }
                ?: message.mailId?.let { ConversationCell.MailId(it) }
                ?: return null

        return MessageCell(
            messageId,
            message.draftState?.userActionsState?.isMarkedToSend ?: false,
            message.draftState?.isSendFailed ?: false,
            isExpanded,
            getSpamNoticeForMessageCell.getSpamNotice(message),
            message.flags?.isUnsubscribePossible ?: false,
        )
    }

    private fun flushGroupableCells() {
        if (groupableCells.size >= groupThreshold) {
            // Example: three groupable messages in a row become one GroupCell of three, while a
            // single one is added as a plain MessageCell. toList copies the run because the clear
            // below empties it.
            cells.add(GroupCell(groupableCells.toList()))
        } else {
            cells.addAll(groupableCells)
        }
        groupableCells.clear()
    }
}
