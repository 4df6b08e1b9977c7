/*
 * Produces the attachment list for a new draft: only a forward draft inherits the source message's
 * attachments, mapped to draft data; any other context, a null message or a null attachment list
 * yields an empty list.
 */
package pl.wp.pocztao2.domain.draft

import dagger.Lazy
import pl.wp.pocztao2.data.daoframework.dao.draft.helpers.DraftEditContext
import pl.wp.pocztao2.data.model.pojo.messages.IMessage
import pl.wp.pocztao2.domain.draft.mappers.AttachmentToAttachmentDataMapper
import pl.wp.pocztao2.domain.draft.model.AttachmentData
import javax.inject.Inject

/**
 * GetAttachmentsData Attachments are copied only to a forwarded draft.
 *
 */
class GetAttachmentsData @Inject constructor(
    private val attachmentMapper: Lazy<AttachmentToAttachmentDataMapper>
) {
    /**
     * Attachments the mapper turns into null are dropped, so the result can be shorter than the
     * source list.
     */
    fun getAttachments(
        message: IMessage?,
        draftContextType: DraftEditContext
    ): List<AttachmentData> = message
        ?.attachments
        ?.takeIf { draftContextType == DraftEditContext.NEW_DRAFT_AS_MESSAGE_FORWARD }
        ?.mapNotNull { attachmentMapper.get().map(it) }
        ?: emptyList()
}
