/*
 * Builds a DraftState from a stored draft by copying counters and flags and deriving sync, blocked
 * and user-action state from its syncState; the send-failed verdict comes from the injected
 * IsDraftSendFailed.
 */
package pl.wp.pocztao2.data.model.pojo.messages.mappers

import pl.wp.data.draft.local.DraftLocalDto
import pl.wp.data.system.IsDraftSendFailed
import pl.wp.pocztao2.data.base.Mapper
import pl.wp.pocztao2.data.model.pojo.drafts.DraftState
import pl.wp.pocztao2.data.model.pojo.drafts.UserActionsState

class DraftStateR2PMapper(private val isDraftSendFailed: IsDraftSendFailed) : Mapper<DraftLocalDto, DraftState> {
    override fun map(from: DraftLocalDto): DraftState =
        DraftState().apply {
            rootDraftMailId = from.rootDraftMailId
            sendAttempts = from.sendAttempts
            syncAttempts = from.syncAttempts
            // SEND_BLOCKED counts as both synced here and blocked below; CREATE_BLOCKED is blocked
            // but not synced.
            isSyncedWithBackend = from.syncState in arrayOf(DraftLocalDto.SyncState.UPDATED, DraftLocalDto.SyncState.SEND_BLOCKED)
            isSendFailed = isDraftSendFailed.invoke(from)
            isAttachmentsErrorOccured = from.attachmentsErrorOccurred
            isBlocked = from.syncState in arrayOf(DraftLocalDto.SyncState.CREATE_BLOCKED, DraftLocalDto.SyncState.SEND_BLOCKED)
            userActionsState = UserActionsState().apply {
                isMarkedToSend = from.markedToSend
                isCurrentlyEdited = from.currentlyEdited
                // Deletion is marked by the TO_DELETE sync state, not by a separate flag.
                isMarkedToDelete = from.syncState == DraftLocalDto.SyncState.TO_DELETE
            }
        }
}
