/*
 * Pushes the content of an existing draft to the server with `updateDraft`, then marks it locally
 * as `UPDATED` and resets `attempts` to 0. The flow and error handling match session creation,
 * except that `sessionCreated` is not passed. Cancellation is rethrown, and any other failure is
 * handed to `handleOperationError`.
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

internal class UpdateDraft(
    private val draftRemoteRepository: DraftRemoteRepository,
    private val draftLocalDtoToUpdateDraftRequestMapper: DraftLocalDtoToUpdateDraftRequestMapper,
    private val handleOperationError: HandleOperationError,
    private val updateDraftSyncState: UpdateDraftSyncState
) {
    /**
     * Tries to update an existing [localDraft].
     */
    suspend fun updateDraft(localDraft: MessageLocalDto): OperationResult {
        return try {
            // If `draftValue` is null, this throws before any remote call, and the exception is
            // handled below.
            val requestDto = requireNotNull(localDraft.draftValue)
            val request = draftLocalDtoToUpdateDraftRequestMapper.map(requestDto)

            // If this throws, the sync-state write is skipped, so `attempts` keeps its old value.
            draftRemoteRepository.updateDraft(request)

            // Update the message to mark the draft sync as updated
            updateDraftSyncState.applySyncState(
                localDraft = localDraft,
                state = DraftLocalDto.SyncState.UPDATED,
                attempts = 0
            )

            OperationResult.SUCCESS
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Whatever `OperationResult` the handler returns becomes this method's result.
            handleOperationError.handleError(localDraft, e)
        }
    }
}
