/*
 * Holds the immutable state of the inbox screen, which the view model replaces with modified
 * copies through setState. Rows of the listing form the sealed ListingItem family: conversations,
 * drafts being sent, and the ad items of the same package. Selection is exactly one SelectionMode
 * at a time, so a bulk choice and a swipe never coexist. An action goes through pendingAction as
 * an Async: Loading while it runs, then Success or Fail, and the move kinds carry undo data that
 * UndoMove consumes. Moves and permanent deletes first open dialogs held in moveRequest and
 * pendingDelete.
 */
package pl.wp.ui_home

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import java.math.BigDecimal
import pl.wp.domain.data.model.ConversationsUndoMoveData
import pl.wp.ui_shared.folders.FolderId

/**
 * The inbox listing: its items and their loading state, the selection and gestures, the dialogs
 * and prompts of the conversation actions, and the folder tabs.
 */
data class HomeState(
    val listingItems: List<ListingItem> = emptyList(),
    val listingItemsStatus: ListingItemsStatus = ListingItemsStatus.LOADING,
    val selectionMode: SelectionMode = NoneSelected,
    val gestureActions: Pair<GestureAction, GestureAction>? = null,
    val bottomSheetActions: List<ConversationsAction> = emptyList(),
    val gestureMoreActionsRequest: GestureMoreActionsRequest? = null,
    val conversationHighlight: ConversationHighlight = ConversationHighlight.None,
    val pendingAction: Async<PendingAction> = Uninitialized,
    val moveRequest: MoveRequest? = null,
    val pendingDelete: PendingDelete? = null,
    val isTrustedSenderExplanationVisible: Boolean = false,
    val folderTabs: FolderTabs? = null,
) : MavericksState {

    /** One row of the listing. */
    sealed interface ListingItem

    /**
     * FAIL comes from the listing's Fail status and is written together with whatever items that
     * emission carries, so rows can still be shown; the view model pairs it with the item count to
     * decide whether to ask again.
     */
    enum class ListingItemsStatus { LOADING, SUCCESS, FAIL }

    /**
     * The id is the key that the selection set, the highlight and every PendingAction use, so all
     * of them refer to rows by id rather than by position.
     */
    data class Conversation(
        val id: Id,
        val isRead: Boolean,
        val isMultiSender: Boolean,
        val isLoading: Boolean,
        val draftErrors: List<DraftError>,
        val draftsCount: Int,
        val messagesCount: Int,
        val timestamp: Long,
        val participants: Participants,
        val preview: ContentPreview,
        val flashcard: Flashcard?,
        val attachmentsContent: AttachmentsContent,
    ) : ListingItem {

        /**
         * Its value is what navigation to the conversation and the domain ConversationId are built
         * from.
         */
        @JvmInline
        value class Id(val value: String)

        enum class DraftError { SEND_FAIL, SYNC_FAIL, SYNC_BLOCKED }

        data class ContentPreview(val subject: String?, val snippet: String?)

        /**
         * hasAttachments is held apart from the list, so the type allows a row to say it has
         * attachments while the list is empty.
         */
        data class AttachmentsContent(val attachments: List<Attachment>, val hasAttachments: Boolean)

        data class Attachment(val id: AttachmentId, val name: String, val type: Type) {
            @JvmInline
            value class AttachmentId(val value: String)

            enum class Type { PDF, DOCUMENT, SHEET, PRESENTATION, VIDEO, AUDIO, ARCHIVE, TEXT, IMAGE, OTHER }
        }

        /**
         * A conversation has at most one flashcard and null when it has none; the invoice kind
         * holds the mail and flashcard ids that the pay and details navigation pass on.
         */
        sealed interface Flashcard {
            data class DeliveryFlashcard(
                val logoUrl: String?,
                val companyName: String,
                val pickUpDeadline: Long,
                val qrCodeUrl: String?,
            ) : Flashcard

            /**
             * amount is a BigDecimal, so the sum keeps its decimal digits exactly instead of going
             * through floating point.
             */
            data class InvoiceFlashcard(
                val mailId: String,
                val flashcardId: String,
                val companyLogoUrl: String?,
                val companyName: String,
                val amount: BigDecimal,
                val paymentDate: Long,
            ) : Flashcard
        }
    }

    /** A draft of the outbox that is being sent or failed to send. */
    data class SendingDraft(
        val id: String,
        val hasError: Boolean,
        val subject: String?,
        val snippet: String?,
        val participants: List<Participants.Participant>,
        val hasAttachments: Boolean,
    ) : ListingItem

    /**
     * type says whether values are the senders or the recipients; UserParticipant stands for the
     * logged user, with no name of its own, unlike RegularParticipant.
     */
    data class Participants(val type: Type, val values: List<Participant>) {
        enum class Type { SENDERS, RECIPIENTS }

        sealed interface Participant

        data object UserParticipant : Participant

        data class RegularParticipant(val name: String) : Participant
    }

    /**
     * Every change of mode in the view model goes through withSelection, which also recomputes
     * bottomSheetActions and drops the more menu outside GestureActive.
     */
    sealed interface SelectionMode

    /**
     * The default mode; clearing the selection, a finished action and a switch of folder all come
     * back here.
     */
    data object NoneSelected : SelectionMode

    /** Conversations chosen for a bulk action. */
    data class ChosenSelected(val selectedIds: Set<Conversation.Id>) : SelectionMode

    /** A conversation swiped with [action], until the action ends. */
    data class GestureActive(val conversationId: Conversation.Id, val action: GestureAction) : SelectionMode

    /**
     * gestureActions pairs two of these: the first is MORE or NONE, depending on whether the
     * folder has any actions, and the second is the folder's delete kind.
     */
    enum class GestureAction { NONE, DELETE, DELETE_PERMANENT, MORE }

    /**
     * MOVE and DELETE_PERMANENT only open a dialog when chosen; the other actions run at once.
     */
    enum class ConversationsAction { MARK_READ, MARK_UNREAD, DELETE, MOVE, SPAM, UNSPAM, DELETE_PERMANENT, UNDELETE }

    /** The actions offered for a conversation swiped to "more". */
    data class GestureMoreActionsRequest(val conversationId: Conversation.Id, val actions: List<ConversationsAction>)

    /**
     * Set to Active when a row is opened outside selection mode, marking the conversation last
     * opened from the listing.
     */
    sealed interface ConversationHighlight {
        data object None : ConversationHighlight

        data class Active(val conversationId: Conversation.Id) : ConversationHighlight
    }

    /** An action run on [conversations]; the moves keep what undoes them. */
    sealed interface PendingAction {
        /**
         * The ids the action ran on; a retry after failure reuses them.
         */
        val conversations: List<Conversation.Id>
        /**
         * The action that a retry runs again; for UndoMove it reads MOVE.
         */
        val conversationsAction: ConversationsAction

        /**
         * The actions that move conversations between folders; undoData stays null until the move
         * returns it, and the undo only runs when it is present.
         */
        sealed interface MoveAction : PendingAction {
            val undoData: ConversationsUndoMoveData?
        }

        data class MarkRead(override val conversations: List<Conversation.Id>) : PendingAction {
            override val conversationsAction get() = ConversationsAction.MARK_READ
        }

        data class MarkUnread(override val conversations: List<Conversation.Id>) : PendingAction {
            override val conversationsAction get() = ConversationsAction.MARK_UNREAD
        }

        /**
         * Not a MoveAction, so a permanent delete carries no undo data.
         */
        data class DeletePermanent(override val conversations: List<Conversation.Id>) : PendingAction {
            override val conversationsAction get() = ConversationsAction.DELETE_PERMANENT
        }

        /**
         * Delete moves to the trash rather than removing, which is why it is a MoveAction with
         * undo data.
         */
        data class Delete(
            override val conversations: List<Conversation.Id>,
            override val undoData: ConversationsUndoMoveData? = null,
        ) : MoveAction {
            override val conversationsAction get() = ConversationsAction.DELETE
        }

        data class Spam(
            override val conversations: List<Conversation.Id>,
            override val undoData: ConversationsUndoMoveData? = null,
        ) : MoveAction {
            override val conversationsAction get() = ConversationsAction.SPAM
        }

        data class Unspam(
            override val conversations: List<Conversation.Id>,
            override val undoData: ConversationsUndoMoveData? = null,
        ) : MoveAction {
            override val conversationsAction get() = ConversationsAction.UNSPAM
        }

        data class Undelete(
            override val conversations: List<Conversation.Id>,
            override val undoData: ConversationsUndoMoveData? = null,
        ) : MoveAction {
            override val conversationsAction get() = ConversationsAction.UNDELETE
        }

        /**
         * targetFolder records the folder chosen in the move dialog.
         */
        data class Move(
            override val conversations: List<Conversation.Id>,
            val targetFolder: MoveRequest.TargetFolder,
            override val undoData: ConversationsUndoMoveData? = null,
        ) : MoveAction {
            override val conversationsAction get() = ConversationsAction.MOVE
        }

        /** Undoing [move]. */
        data class UndoMove(val move: MoveAction) : PendingAction {
            /**
             * Takes the ids of the move it undoes; since its action reads MOVE, a retry after a
             * failed undo opens the move dialog for the same conversations.
             */
            override val conversations get() = move.conversations
            override val conversationsAction get() = ConversationsAction.MOVE
        }
    }

    /** The move dialog of [conversations]; [targetFolders] is null until they are known. */
    data class MoveRequest(
        val conversations: List<Conversation.Id>,
        val targetFolders: SortedTargetFolders? = null,
    ) {
        /**
         * The move targets grouped by section, as returned by the move targets lookup.
         */
        data class SortedTargetFolders(
            val main: List<TargetFolder>,
            val favorites: List<TargetFolder>,
            val systemFolders: List<TargetFolder>,
            val binders: List<TargetFolder>,
            val folders: List<TargetFolder>,
        )

        /** A folder to move to; user folders carry their own name. */
        data class TargetFolder(val id: FolderId, val name: String?) : java.io.Serializable
    }

    /** Conversations waiting for the confirmation of their permanent deletion. */
    data class PendingDelete(val conversations: List<Conversation.Id>)

    /**
     * selected is the folder listed now; isExpanded is carried over by the view model each time
     * new tabs arrive, so updated counters do not collapse the tabs.
     */
    data class FolderTabs(
        val selected: FolderId,
        val tabs: List<FolderTab>,
        val isExpanded: Boolean = false,
    )

    /**
     * unreadCount is unsigned, so it cannot hold a negative count.
     */
    data class FolderTab(val folderId: FolderId, val unreadCount: UInt, val displayName: String?)
}
