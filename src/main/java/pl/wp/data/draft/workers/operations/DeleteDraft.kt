package pl.wp.data.draft.workers.operations

import java.util.concurrent.CancellationException

import pl.wp.data.draft.local.DraftLocalRepository
import pl.wp.data.draft.remote.DraftRemoteRepository
import pl.wp.data.draft.workers.data.OperationResult
import pl.wp.data.draft.workers.functions.HandleOperationError
import pl.wp.data.message.local.MessageLocalDto
import pl.wp.domain.base.mapper.MappingRequirements

internal class DeleteDraft(
    private val draftRemoteRepository: DraftRemoteRepository,
    private val draftLocalRepository: DraftLocalRepository,
    private val handleOperationError: HandleOperationError
) {
    /**
     * Tries to delete a draft from both remote and local sources.
     * If the remote draft exists (mailId is not null), attempts to delete it from the server first.
     * Then attempts to delete the local copy.
     * @param localDraft The local draft message to delete
     * @throws CancellationException if the operation was cancelled
     */
    suspend fun deleteDraft(localDraft: MessageLocalDto): OperationResult {
        return try {
            // A null mailId means there is no server copy, so only the local one is deleted.
            val remoteId = localDraft.draftValue?.mailId

            if (remoteId != null) {
                // The server copy goes first. If this throws, the local delete below is skipped
                // and the local draft remains for handleOperationError.
                draftRemoteRepository.deleteDraft(remoteId)
            }

            draftLocalRepository.deleteDraft(
                userEmail = localDraft.email,
                draftId = with(MappingRequirements) {
                    localDraft.draftValue?.draftId.requireNotNull()
                }
            )

            OperationResult.SUCCESS
        } catch (e: CancellationException) {
            // Rethrown so cancellation stops the coroutine instead of becoming an error result.
            throw e
        } catch (e: Throwable) {
            handleOperationError.handleError(localDraft, e)
        }
    }
}
