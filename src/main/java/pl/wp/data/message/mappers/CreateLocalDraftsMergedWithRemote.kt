package pl.wp.data.message.mappers

import io.realm.RealmList

import kotlin.time.Duration.Companion.seconds

import pl.wp.data.base.utils.GenerateLocalId
import pl.wp.data.draft.local.DraftLocalDto
import pl.wp.data.message.local.ConversationLocalDto
import pl.wp.data.message.local.MessageLocalDto
import pl.wp.data.message.remote.result.MessagesRemoteResult
import pl.wp.data.base.realm.toRealmList
import pl.wp.domain.base.mapper.MappingRequirements
import pl.wp.domain.system.clock.Clock

/**
 * Rebuilds stored draft messages from a remote draft listing. Local-only state is kept for drafts
 * that are already stored.
 */
class CreateLocalDraftsMergedWithRemote(
    private val participantMapper: MessageParticipantRemoteResultToLocalDtoMapper,
    private val generateLocalId: GenerateLocalId,
    private val clock: Clock
) {

    /**
     * Only the first mapped "from" participant is kept. The other participant lists are stored in
     * full.
     */
    fun buildMergedMessages(
        email: String,
        remoteDrafts: List<MessagesRemoteResult.Message>,
        localDrafts: List<MessageLocalDto>
    ): List<MessageLocalDto> {
        // Drafts are looked up by the remote mailId. Messages without a draftValue are skipped,
        // and on a duplicate key the later draft wins.
        val localDraftsMap =
            localDrafts.mapNotNull { it.draftValue }.associateBy { it.isUnread } +
                    localDrafts.mapNotNull { it.draftValue }.associateBy { it.mailId }
        // There is one result per remote draft, in remote order. Stored drafts with no remote
        // match are not in the returned list.
        return remoteDrafts.map { remoteDraft ->
            val draftInDb = localDraftsMap[remoteDraft.mailId]

            // Addresses, subject, content and ids come from the remote draft. localId, quote,
            // parentId, state, version, sequence, sync state and attachments come from the stored
            // draft. Drafts seen only remotely get a fresh localId, "new", 0, UPDATED and an empty
            // list.
            MessageLocalDto(
                id = email,
                labelIdsValue = remoteDraft.labelIds.orEmpty().filterNotNull().toRealmList(),
                incomingDateMillisValue = MappingRequirements.required(remoteDraft.incomingDate).seconds.inWholeMilliseconds,
                timestamp = clock.currentTimeMillis(),
                conversationInfoValue = ConversationLocalDto(
                    id = MappingRequirements.required(remoteDraft.conversationId),
                    boxId = email
                ),
                draftValue = DraftLocalDto(
                    localId = draftInDb?.localId ?: generateLocalId(),
                    mailId = MappingRequirements.required(remoteDraft.mailId),
                    messageId = MappingRequirements.required(remoteDraft.messageId),
                    eTag = MappingRequirements.required(remoteDraft.eTag),
                    boxId = email,
                    from = participantMapper.mapAll(email, remoteDraft.from).firstOrNull(),
                    to = participantMapper.mapAll(email, remoteDraft.to).toRealmList(),
                    cc = participantMapper.mapAll(email, remoteDraft.cc).toRealmList(),
                    bcc = participantMapper.mapAll(email, remoteDraft.bcc).toRealmList(),
                    replyTo = participantMapper.mapAll(email, remoteDraft.replyTo).toRealmList(),
                    quote = draftInDb?.quote,
                    subject = remoteDraft.subject,
                    content = remoteDraft.content,
                    parentId = draftInDb?.parentId,
                    messageState = draftInDb?.messageState ?: "new",
                    timestamp = draftInDb?.timestamp,
                    version = draftInDb?.version ?: 0,
                    sequence = draftInDb?.sequence ?: 0,
                    isLocal = draftInDb?.isLocal ?: false,
                    isUnread = remoteDraft.flags?.unread ?: false,
                    syncState = draftInDb?.syncState ?: DraftLocalDto.SyncState.UPDATED,
                    attachments = draftInDb?.attachments ?: RealmList()
                ).applyDraftState(draftInDb)
            )
        }
    }

    // Carries the locally kept flags over from the stored draft.
    private fun DraftLocalDto.applyDraftState(
        localDraft: DraftLocalDto?
    ) = apply {
        // Runs after construction, so these flags follow the stored draft and not the remote one.
        isFromTrustedSender = localDraft?.isFromTrustedSender ?: false
        // Replaces the remote unread flag set in the constructor. When no draft is stored, the
        // value becomes null.
        isUnread = localDraft?.isUnread
        isAnswered = localDraft?.isAnswered ?: false
    }
}
