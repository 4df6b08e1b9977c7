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
import pl.wp.domain.base.mapper.MappingRequirements.requireNotNull

/**
 * Rebuilds stored draft messages from a remote draft listing. Local-only state is kept for drafts
 * that are already stored.
 */
internal class CreateLocalDraftsMergedWithRemote(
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
        // Drafts are looked up by the remote mailId, their own or their root draft's. Messages
        // without a draftValue are skipped, and on a duplicate key the later draft wins.
        val localDraftsMap =
            localDrafts.mapNotNull { it.draftValue }.associateBy { it.rootDraftMailId } +
                    localDrafts.mapNotNull { it.draftValue }.associateBy { it.mailId }
        // There is one result per remote draft, in remote order. Stored drafts with no remote
        // match are not in the returned list.
        return remoteDrafts.map { remoteDraft ->
            val draftInDb = localDraftsMap[remoteDraft.mailId]

            // Addresses, subject, content and ids come from the remote draft. draftId, quote,
            // parentId, state, version, sequence, sync state and attachments come from the stored
            // draft. Drafts seen only remotely get a fresh draftId, "new", 0, UPDATED and an empty
            // list.
            MessageLocalDto(
                email = email,
                folderIds = remoteDraft.labelIds.orEmpty().filterNotNull().toRealmList(),
                incomingDateMillis = remoteDraft.incomingDate.requireNotNull().seconds.inWholeMilliseconds,
                modificationDateMillis = clock.currentTimeMillis(),
                conversation = ConversationLocalDto(
                    conversationId = remoteDraft.conversationId.requireNotNull(),
                    email = email
                ),
                draft = DraftLocalDto(
                    draftId = draftInDb?.draftId ?: generateLocalId(),
                    mailId = remoteDraft.mailId.requireNotNull(),
                    messageId = remoteDraft.messageId.requireNotNull(),
                    etag = remoteDraft.eTag.requireNotNull(),
                    userEmail = email,
                    sender = participantMapper.mapAll(email, remoteDraft.from).firstOrNull(),
                    recipients = participantMapper.mapAll(email, remoteDraft.to).toRealmList(),
                    ccRecipients = participantMapper.mapAll(email, remoteDraft.cc).toRealmList(),
                    bccRecipients = participantMapper.mapAll(email, remoteDraft.bcc).toRealmList(),
                    replyTo = participantMapper.mapAll(email, remoteDraft.replyTo).toRealmList(),
                    quote = draftInDb?.quote,
                    subject = remoteDraft.subject,
                    content = remoteDraft.content,
                    parentId = draftInDb?.parentId,
                    messageState = draftInDb?.messageState ?: "new",
                    lastModifiedMillis = draftInDb?.lastModifiedMillis,
                    version = draftInDb?.version ?: 0,
                    sequence = draftInDb?.sequence ?: 0,
                    isLocal = draftInDb?.isLocal ?: false,
                    isUnread = remoteDraft.flags?.isUnread ?: false,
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
        // Runs after construction, so the trusted sender and answered flags follow the stored
        // draft and not the remote one.
        isFromTrustedSender = localDraft?.isFromTrustedSender ?: false
        // Keeps the remote unread flag set in the constructor. The stored value is used only
        // when that flag is missing.
        isUnread = isUnread ?: localDraft?.isUnread
        isAnswered = localDraft?.isAnswered ?: false
    }
}
