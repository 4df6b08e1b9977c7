/*
 * Stores messages fetched from the server for one account. Non-draft messages are turned into
 * local DTOs together with the remote offset and saved in one call. Drafts instead go through the
 * draft repository's updateDrafts, whose update callback merges remote drafts with their local
 * copies and keeps only some of the merged results. Both repositories and the draft merger are
 * lazy, so each is obtained only when its branch runs.
 */
package pl.wp.data.message.functions

import dagger.Lazy
import javax.inject.Inject
import pl.wp.data.draft.local.DraftLocalDto
import pl.wp.data.draft.local.DraftLocalRepository
import pl.wp.data.message.local.MessageLocalDto
import pl.wp.data.message.local.MessagesLocalRepository
import pl.wp.data.message.mappers.CreateLocalDraftsMergedWithRemote
import pl.wp.data.message.mappers.CreateMessageAttributesLocalDto
import pl.wp.data.message.remote.offset_info.result.OffsetInfoRemoteResult
import pl.wp.data.message.remote.result.MessagesRemoteResult.Message

internal class PersistMessages @Inject constructor(
    private val messagesLocalRepository: Lazy<MessagesLocalRepository>,
    private val createMessageAttributesLocalDto: Lazy<CreateMessageAttributesLocalDto>,
    private val draftLocalRepository: Lazy<DraftLocalRepository>,
    private val createLocalDraftsMergedWithRemote: Lazy<CreateLocalDraftsMergedWithRemote>,
) {

    suspend operator fun invoke(
        email: String,
        messages: List<Message>,
        remoteOffset: OffsetInfoRemoteResult,
    ) {
        // Drafts are merged with their local copies; all other messages are stored directly.
        val split = messages.partition { it.flags?.isDraft == true }
        // A message counts as a draft only when flags is present and isDraft is true; messages
        // with null flags go to the non-draft list.
        val messageDtos = createMessageAttributesLocalDto.get()
            .buildMessageLocalDtos(email, split.second, remoteOffset)
        if (messageDtos.isNotEmpty()) messagesLocalRepository.get().saveMessages(messageDtos)
        val drafts = split.first
        if (drafts.isNotEmpty()) {
            // Drafts without a mailId are left out of the id list, but they are still passed to
            // the merge.
            draftLocalRepository.get().updateDrafts(
                userEmail = email,
                mailIds = drafts.mapNotNull { it.mailId },
                update = { localDrafts ->
                    mergeDraftsWithRemote(email, drafts, localDrafts)
                }
            )
        }
    }

    private fun mergeDraftsWithRemote(
        email: String,
        drafts: List<Message>,
        localDrafts: List<MessageLocalDto>
    ) = createLocalDraftsMergedWithRemote.get().buildMergedMessages(
        email = email,
        remoteDrafts = drafts,
        localDrafts = localDrafts
    )
        .let { filterUpdatedDrafts(it) }

    /**
     * Keeps only drafts whose sync state is UPDATED and that are not local-only. DTOs with no
     * draftValue are dropped.
     */
    private fun filterUpdatedDrafts(dirtyAndDeleted: List<MessageLocalDto>) = buildList {
        dirtyAndDeleted
            .forEach { messageLocalDto ->
                messageLocalDto.draftValue?.let { draft ->
                    if (draft.syncState == DraftLocalDto.SyncState.UPDATED && !draft.isLocal) add(messageLocalDto)
                }
            }
    }
}
