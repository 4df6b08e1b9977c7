/*
 * Converts the cell state built by ConversationCellsBuilder and ConversationCellsModifier into
 * view cells, pairing each state cell with its IMessage by id. Per-screen objects arrive through
 * the assisted Factory, while the rest are injected. buildCells walks the state cells in order and
 * dispatches on their type. A state cell whose message cannot be found is logged and skipped
 * rather than failing the whole list.
 */
package pl.wp.pocztao2.ui.message.generator

import androidx.activity.ComponentActivity
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import pl.wp.pocztao2.data.model.pojo.messages.IMessage
import pl.wp.pocztao2.statistics.StatsService
import pl.wp.pocztao2.ui.cells.CellMessage
import pl.wp.pocztao2.ui.cells.CellMessageDraft
import pl.wp.pocztao2.ui.cells.CellMessageShowMore
import pl.wp.pocztao2.ui.cells.actions.DeleteDraftWithSnackbar
import pl.wp.pocztao2.ui.customcomponents.messagelist.CellMessageWebViewCacher
import pl.wp.pocztao2.ui.fragment.message.FragmentMessageList
import pl.wp.pocztao2.ui.fragment.message.GetTrustedSenderTooltip
import pl.wp.pocztao2.ui.message.cells.ConversationCell
import pl.wp.pocztao2.ui.message.cells.DraftCell
import pl.wp.pocztao2.ui.message.cells.GroupCell
import pl.wp.pocztao2.ui.message.cells.MessageCell
import pl.wp.pocztao2.utils.date.IncomingDateTextGenerator
import pl.wp.pocztao2.utils.image.ImageLoader
import pl.wp.scriptorium.logThrowableWithTag
import pl.wp.tools.components.cells.ACell
import pl.wp.ui_shared.theme.AppColors

class ViewCellsGenerator
@AssistedInject
constructor(
    @Assisted private val activity: ComponentActivity,
    @Assisted private val fragmentMessageList: FragmentMessageList,
    @Assisted private val callback: CellMessage.CellMailCallback,
    @Assisted private val cellMessageWebViewCacher: CellMessageWebViewCacher,
    @Assisted private val appColors: AppColors,
    private val getTrustedSenderTooltip: GetTrustedSenderTooltip,
    private val imageLoader: ImageLoader,
    private val incomingDateTextGenerator: IncomingDateTextGenerator,
    private val deleteDraftWithSnackbar: DeleteDraftWithSnackbar,
    private val statsService: StatsService,
) {
    @AssistedFactory
    interface Factory {
        fun create(
            activity: ComponentActivity,
            fragmentMessageList: FragmentMessageList,
            callback: CellMessage.CellMailCallback,
            cellMessageWebViewCacher: CellMessageWebViewCacher,
            appColors: AppColors,
        ): ViewCellsGenerator
    }

    fun buildCells(
        messages: List<IMessage>,
        cells: List<ConversationCell>,
    ): List<ACell> {
        // Taken from the first message only and handed to every message view cell; an empty list
        // or missing flags count as read.
        val isFirstItemUnread = messages.firstOrNull()?.flags?.isUnread ?: false

        val viewCells = mutableListOf<ACell>()

        cells.forEach { conversationCell ->
            when (conversationCell) {
                is DraftCell -> createDraftCell(messages, conversationCell)
                is GroupCell -> createGroupCell(conversationCell, messages)

                is MessageCell ->
                    createMessageCell(messages, conversationCell, isFirstItemUnread)
            }?.let(viewCells::add)
        }
        return viewCells
    }

    // Builds an IllegalArgumentException and passes it to logThrowableWithTag instead of throwing,
    // then returns null so the caller skips the cell.
    private fun findMessage(messages: List<IMessage>, predicate: (IMessage) -> Boolean): IMessage? =
        messages.firstOrNull(predicate) ?: run {
            IllegalArgumentException(
                "Messages list does not contain message matching cell from state"
            ).logThrowableWithTag(this)
            null
        }

    // A draft marked to delete short-circuits to null before any lookup, so it neither shows nor
    // logs a missing message.
    private fun createDraftCell(messages: List<IMessage>, draftCell: DraftCell) =
        (if (draftCell.markedToDelete) null else messages)
            ?.let { findMessage(it) { message -> matchesDraftId(draftCell, message) } }
            ?.let { CellMessageDraft(activity, it, fragmentMessageList, deleteDraftWithSnackbar) }

    // Uses messages.first(), which throws on an empty list, so a GroupCell needs at least one
    // message passed in; the group cell itself carries its grouped messages.
    private fun createGroupCell(conversationCell: GroupCell, messages: List<IMessage>) =
        CellMessageShowMore(conversationCell, messages.first(), callback)

    private fun createMessageCell(
        messages: List<IMessage>,
        cell: MessageCell,
        isFirstItemUnread: Boolean,
    ): CellMessage? =
        findMessage(messages) { matchesMessageCell(cell, it) }?.let {
            CellMessage(
                activity,
                cell,
                isFirstItemUnread,
                it,
                callback,
                cellMessageWebViewCacher,
                incomingDateTextGenerator,
                getTrustedSenderTooltip,
                imageLoader,
                statsService,
                appColors,
            )
        }

    companion object {
        private fun matchesDraftId(cell: DraftCell, message: IMessage) =
            message.draftId == cell.id.draftId

        /**
         * The when has no else branch, so MailId and DraftId are the id kinds it must handle; a
         * draft id is matched only against draftId, a mail id only against mailId.
         */
        private fun matchesMessageCell(cell: MessageCell, message: IMessage) =
            when (val id = cell.id) {
                is ConversationCell.MailId -> message.mailId == id.mailId
                is ConversationCell.DraftId -> message.draftId == id.draftId
            }
    }
}
