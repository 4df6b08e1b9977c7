/*
 * Sends a local draft to the server with `editDraft` and, once that succeeds, records locally that
 * a session exists and the draft is in the `UPDATED` state. The data path is `draftValue`, then
 * the request mapper, then the remote call, then the sync-state write. Any failure except
 * cancellation goes to `handleOperationError`, whose result is returned instead of `SUCCESS`.
 */
package pl.wp.data.draft.workers.operations

import java.util.concurrent.CancellationException

import pl.wp.data.draft.local.DraftLocalDto
import pl.wp.data.draft.mappers.DraftLocalDtoToUpdateDraftRequestMapper
import pl.wp.data.draft.remote.DraftRemoteRepository
import pl.wp.data.draft.workers.data.OperationResult
import pl.wp.data.draft.workers.functions.HandleOperationError
import pl.wp.data.draft.workers.functions.UpdateDraftSyncState
import pl.wp.data.message.local.MessageLocalDto

internal class CreateDraftSession(
    private val draftRemoteRepository: DraftRemoteRepository,
    private val draftLocalDtoToUpdateDraftRequestMapper: DraftLocalDtoToUpdateDraftRequestMapper,
    private val handleOperationError: HandleOperationError,
    private val updateDraftSyncState: UpdateDraftSyncState
) {
    /**
     * Tries to create a remote draft session for [localDraft].
     */
    suspend fun createDraft(localDraft: MessageLocalDto): OperationResult {
        return try {
            // A null `draftValue` makes `requireNotNull` throw `IllegalArgumentException`, which
            // the `Throwable` branch turns into an operation error.
            val requestDto = requireNotNull(localDraft.draftValue)
            val request = draftLocalDtoToUpdateDraftRequestMapper.map(requestDto)

            // The remote call runs before the local write, so a failure here leaves
            // `sessionCreated` and the sync state unchanged.
            draftRemoteRepository.editDraft(request)

            // Update the message with the draft created flag and updated state
            updateDraftSyncState.applySyncState(
                localDraft = localDraft,
                sessionCreated = true,
                state = DraftLocalDto.SyncState.UPDATED
            )

            OperationResult.SUCCESS
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation propagating instead of becoming an error
            // result; this catch must stay ahead of the `Throwable` one.
            throw e
        } catch (e: Throwable) {
            handleOperationError.handleError(localDraft, e)
        }
    }
}
