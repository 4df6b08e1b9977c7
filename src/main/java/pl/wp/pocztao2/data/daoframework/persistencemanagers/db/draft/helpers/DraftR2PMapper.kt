/*
 * Copies a stored draft message, field by field, into a plain Draft: participants, text, quote and
 * attachments. Each attachment's sync state is turned into the upload flags the Draft model uses.
 * isOnServer is shared with DraftUpdater to tell apart the drafts that the mail service already
 * holds.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.helpers

import pl.wp.data.draft.local.DraftLocalDto
import pl.wp.data.draft_attachment.local.DraftAttachmentLocalDto
import pl.wp.data.message.local.MessageLocalDto
import pl.wp.data.message.local.MessageParticipantLocalDto
import pl.wp.pocztao2.data.base.Mapper
import pl.wp.pocztao2.data.model.pojo.MessageParticipant
import pl.wp.pocztao2.data.model.pojo.drafts.Draft
import pl.wp.pocztao2.data.model.pojo.drafts.attachments.DraftAttachment
import pl.wp.pocztao2.data.model.pojo.drafts.attachments.DraftAttachmentUploadInfo
import pl.wp.pocztao2.data.model.pojo.drafts.attachments.LocalFile
import pl.wp.pocztao2.data.model.pojo.messages.mappers.DraftQuotePropertiesR2PMapper
import pl.wp.pocztao2.data.model.pojo.messages.mappers.DraftStateR2PMapper
import pl.wp.pocztao2.data.model.pojo.messages.mappers.IsDraftSendFailedImpl

/**
 * A stored draft message as the composer and the draft operations work on it: a copy that stays
 * valid once the Realm is closed. No message gives no draft.
 */
class DraftR2PMapper : Mapper<MessageLocalDto?, Draft?> {

    /**
     * A message without a draft also maps to null.
     */
    override fun map(from: MessageLocalDto?): Draft? = from?.draftValue?.let(::toDraft)

    private fun toDraft(dto: DraftLocalDto) = Draft().apply {
        draftId = dto.draftId
        mailId = dto.mailId
        // The state comes from a separate mapper that uses IsDraftSendFailedImpl to judge whether
        // a send failed.
        state = DraftStateR2PMapper(IsDraftSendFailedImpl()).map(dto)
        sender = dto.sender?.toParticipant()
        receivers = dto.recipients.map { it.toParticipant() }
        ccReceivers = dto.ccRecipients.map { it.toParticipant() }
        bccReceivers = dto.bccRecipients.map { it.toParticipant() }
        subject = dto.subject
        message = dto.content
        variant = dto.messageState
        parentMailId = dto.parentId
        // Without a stored quote, the Draft keeps whatever quoteProperties its constructor gave
        // it.
        dto.quote?.let { quoteProperties = DraftQuotePropertiesR2PMapper().map(it) }
        // Attachments marked TO_DELETE are left out, so the Draft lists only attachments that are
        // not awaiting removal.
        attachments = dto.attachments
            .filter { it.syncState != DraftAttachmentLocalDto.SyncState.TO_DELETE }
            .map { it.toAttachment() }
    }

    companion object {
        /**
         * A new draft holds no mail id, or the placeholder "new", until the mail service created
         * it.
         */
        @JvmStatic
        fun isOnServer(draft: DraftLocalDto): Boolean = !draft.mailId.isNullOrEmpty() && draft.mailId != "new"
    }

    private fun MessageParticipantLocalDto.toParticipant() = MessageParticipant().also {
        it.email = email
        it.name = name
    }

    private fun DraftAttachmentLocalDto.toAttachment() = DraftAttachment().also { attachment ->
        attachment.id = id
        attachment.fileName = name
        mimeType?.let { attachment.mimeType = it }
        attachment.fileUrlPostfix = urlPath
        attachment.thumbnailUrlPostfix = thumbnailPath
        // A missing size counts as 0.
        attachment.size = size ?: 0L
        // Milliseconds become whole seconds by integer division; for example, 1700000123456 gives
        // 1700000123. No date gives 0.
        attachment.creationTimestamp = (incomingDateMillis ?: 0L) / 1000
        attachment.backendState = storageState
        attachment.state.reuploadCount = reuploadCount
        // What the mail service holds of it, by the sync state the copier gave it.
        val uploaded = syncState == DraftAttachmentLocalDto.SyncState.UPLOADED
        val committed = syncState == DraftAttachmentLocalDto.SyncState.COMMITTED
        // The flags nest. COMMITTED sets declared, uploaded and committed. UPLOADED sets declared
        // and uploaded. DECLARED sets only declared. INVALID sets only the reupload mark.
        attachment.state.isDeclaredToUpload = uploaded || committed || syncState == DraftAttachmentLocalDto.SyncState.DECLARED
        attachment.state.isUploaded = uploaded || committed
        attachment.state.isUploadCommited = committed
        attachment.state.isMarkedToReupload = syncState == DraftAttachmentLocalDto.SyncState.INVALID
        // Upload info is created only when the stored attachment has a remote id.
        remoteId?.let { attachment.draftAttachmentUploadInfo = DraftAttachmentUploadInfo().apply { attachmentUploadId = it } }
        // A local file is attached only when a path is stored, and that path serves as both the
        // file path and the source URI.
        filePath?.let { path ->
            attachment.associatedLocalFile = LocalFile().also {
                it.id = id
                it.fileName = name
                it.filePath = path
                it.sourceUri = path
                it.mimeType = mimeType
                it.fileSize = size ?: 0L
            }
        }
    }
}
