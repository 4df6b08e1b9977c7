/*
 * Turns a failed remote draft operation into an OperationResult and a matching change to local
 * storage. Request and conflict errors give the stored draft a blocking sync state and return
 * FAIL. A missing remote draft removes the local copy. A lost connection retries without touching
 * the draft, and any other error retries after counting one more attempt.
 */
package pl.wp.data.draft.workers.functions

import pl.wp.data.base.exceptions.BadRequestException
import pl.wp.data.base.exceptions.ConflictException
import pl.wp.data.base.exceptions.NoConnectionException
import pl.wp.data.base.exceptions.NotFoundException
import pl.wp.data.draft.local.DraftLocalDto.SyncState
import pl.wp.data.draft.local.DraftLocalRepository
import pl.wp.data.draft.workers.data.OperationResult
import pl.wp.data.draft.workers.data.OperationResult.FAIL
import pl.wp.data.draft.workers.data.OperationResult.RETRY
import pl.wp.data.message.local.MessageLocalDto

internal class HandleOperationError internal constructor(
    private val updateDraftSyncState: UpdateDraftSyncState,
    private val draftLocalRepository: DraftLocalRepository,
) {

    suspend fun handleError(localDraft: MessageLocalDto, error: Throwable): OperationResult {
        // The branches are tried in order. Only NoConnectionException returns without writing to
        // the local store.
        return when (error) {
            is BadRequestException -> {
                updateDraftSyncState.applySyncState(
                    localDraft = localDraft,
                    state = invalidSyncStateFor(localDraft),
                )
                FAIL
            }

            is NotFoundException -> {
                // The remote draft no longer exists, so the local copy is deleted too.
                draftLocalRepository.deleteDraft(localDraft.email, requireNotNull(localDraft.draftValue).draftId)
                FAIL
            }

            is ConflictException -> {
                updateDraftSyncState.applySyncState(
                    localDraft = localDraft,
                    state = SyncState.CREATE_BLOCKED,
                )
                FAIL
            }

            is NoConnectionException -> RETRY
            else -> {
                // Example: a draft with syncAttempts 2 that fails with an unlisted error is saved
                // with 3 and retried, and its sync state stays as it was.
                updateDraftSyncState.applySyncState(
                    localDraft = localDraft,
                    attempts = requireNotNull(localDraft.draftValue).syncAttempts + 1,
                )
                RETRY
            }
        }
    }

    /**
     * Example: a draft never created remotely (NOT_CREATED) becomes CREATE_INVALID, and any other
     * prior state becomes UPDATE_INVALID.
     */
    private fun invalidSyncStateFor(localDraft: MessageLocalDto) =
        when (requireNotNull(localDraft.draftValue).syncState) {
            SyncState.NOT_CREATED -> SyncState.CREATE_INVALID
            else -> SyncState.UPDATE_INVALID
        }
}
