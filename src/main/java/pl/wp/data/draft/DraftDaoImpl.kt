/*
 * Reads and deletes drafts for one user by going through DraftLocalRepository and
 * ScheduleDraftSync. A conversation's drafts are read as message rows, ordered newest first, and
 * mapped to domain entities. Deleting does not remove anything locally. It flags the stored draft,
 * saves it back, and then queues a sync for that draft id.
 */
package pl.wp.data.draft

import kotlinx.coroutines.flow.first
import pl.wp.data.base.utils.GenerateLocalId
import pl.wp.data.draft.functions.CancelDraftSync
import pl.wp.data.draft.functions.ScheduleDraftSync
import pl.wp.data.draft.local.DraftLocalDto
import pl.wp.data.draft.local.DraftLocalRepository
import pl.wp.data.draft.mappers.CreateNewDraftDto
import pl.wp.data.draft.mappers.DraftLocalDtoToDraftEntityMapper
import pl.wp.data.draft.mappers.UpdateLocalDraftData
import pl.wp.data.message.local.MessageLocalDto
import pl.wp.data.message.mappers.FolderIdToFolderIdentifierMapper
import pl.wp.domain.data.DraftDao

class DraftDaoImpl(
    private val draftLocalRepository: DraftLocalRepository,
    private val createNewDraftDto: CreateNewDraftDto,
    private val generateLocalId: GenerateLocalId,
    private val scheduleDraftSync: ScheduleDraftSync,
    private val cancelDraftSync: CancelDraftSync,
    private val dtoToEntityMapper: DraftLocalDtoToDraftEntityMapper,
    private val mergeDraftData: UpdateLocalDraftData,
    private val folderIdToFolderIdentifierMapper: FolderIdToFolderIdentifierMapper,
) : DraftDao {

    /**
     * Sorts by incomingDateMillisValue in descending order, so the newest message comes first. It
     * then drops messages with no draftValue before mapping, so the result can be shorter than the
     * repository list.
     */
    override suspend fun getDraftsInConversation(
        email: String,
        id: String,
    ) = draftLocalRepository
        .getDraftsByConversation(userEmail = email, conversationId = id)
        .sortedByDescending { it.incomingDateMillisValue }
        .mapNotNull(MessageLocalDto::draftValue)
        .map(dtoToEntityMapper::map)

    /**
     * The draft is marked to delete and the sync job deletes it on the server, then here.
     */
    override suspend fun deleteDraft(email: String, id: String) {
        // first() takes only the current value of the observed draft. If no message matches the id
        // and email, the call returns and nothing is scheduled.
        val message = draftLocalRepository.observeDraft(userEmail = email, draftId = id).first() ?: return
        // The safe call means a message without draftValue is still saved and still scheduled, but
        // it gets no TO_DELETE flag.
        message.draftValue?.syncState = DraftLocalDto.SyncState.TO_DELETE
        draftLocalRepository.saveDraft(message)
        // Scheduling replaces any sync already waiting for the same draft id, so a pending edit
        // sync gives way to this delete.
        scheduleDraftSync(id)
    }
}
