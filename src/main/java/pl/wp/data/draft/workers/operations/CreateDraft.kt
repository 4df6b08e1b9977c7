/*
 * Creates a local draft on the server and records the result locally. The draft is mapped to a
 * request and sent, and the returned mail and conversation ids are written into the same local
 * object. That object is then saved as UPDATED with zero attempts and a fresh session time. Any
 * failure other than cancellation goes to HandleOperationError, whose result replaces SUCCESS.
 */
package pl.wp.data.draft.workers.operations

import java.util.concurrent.CancellationException
import pl.wp.data.draft.local.DraftLocalDto
import pl.wp.data.draft.local.DraftLocalDto.SyncState.UPDATED
import pl.wp.data.draft.mappers.DraftLocalDtoToCreateDraftRequestMapper
import pl.wp.data.draft.remote.CreateDraftRemoteResult
import pl.wp.data.draft.remote.DraftRemoteRepository
import pl.wp.data.draft.workers.data.OperationResult
import pl.wp.data.draft.workers.data.OperationResult.SUCCESS
import pl.wp.data.draft.workers.functions.HandleOperationError
import pl.wp.data.draft.workers.functions.UpdateDraftSyncState
import pl.wp.data.message.local.MessageLocalDto

internal class CreateDraft internal constructor(
    private val draftRemoteRepository: DraftRemoteRepository,
    private val draftLocalDtoToCreateDraftRequestMapper: DraftLocalDtoToCreateDraftRequestMapper,
    private val handleOperationError: HandleOperationError,
    private val updateDraftSyncState: UpdateDraftSyncState,
) {

    suspend operator fun invoke(localDraft: MessageLocalDto): OperationResult =
        try {
            // applyMailToDraft returns its receiver, so the object saved is localDraft itself with
            // the remote ids filled in.
            createDraftOnRemote(requireNotNull(localDraft.draftValue)).let { remoteDraft ->
                localDraft
                    .applyMailToDraft(remoteDraft)
                    .also { dtoWithRemoteIds ->
                        updateDraftSyncState.applySyncState(
                            localDraft = dtoWithRemoteIds,
                            sessionCreated = true,
                            state = UPDATED,
                            attempts = 0,
                        )
                    }
            }
            SUCCESS
        } catch (e: Throwable) {
            // Cancellation is rethrown so a cancelled coroutine stops instead of being recorded as
            // a failed or retried sync.
            if (e is CancellationException) throw e
            handleOperationError.handleError(localDraft, e)
        }

    /**
     * Only the mail part of the remote response is kept, since it carries the ids applied
     * afterwards.
     */
    private suspend fun createDraftOnRemote(localDraft: DraftLocalDto) =
        draftLocalDtoToCreateDraftRequestMapper.map(localDraft).let { createDraftRequest ->
            draftRemoteRepository.createDraft(createDraftRequest).mail
        }

    private fun MessageLocalDto.applyMailToDraft(mail: CreateDraftRemoteResult.Mail) =
        this.apply {
            requireNotNull(draftValue).apply { mailId = mail.mailId }
            // Throws if conversationValue is null, after mailId has already been set on the
            // draft.
            requireNotNull(conversationValue).setConversationIdValue(mail.conversationId)
        }
}
