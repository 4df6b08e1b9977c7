/*
 * Adds draft-only data to a Message whose own fields are already mapped. It sets draft state and a
 * draft mail id, merges any quote into the body, and appends draft attachments. Callers must
 * assign mailId and message first, because both are read here.
 */
package pl.wp.pocztao2.data.model.pojo.messages.mappers.helpers

import pl.wp.data.draft.local.DraftLocalDto
import pl.wp.pocztao2.data.model.pojo.messages.Message
import pl.wp.pocztao2.data.model.pojo.messages.mappers.DraftStateR2PMapper
import pl.wp.pocztao2.data.model.pojo.messages.mappers.GetAttachmentFromDraftAttachment

class AddDraftPropertiesToMessage(
    private val draftStateR2PMapper: DraftStateR2PMapper,
    private val getMessageWithAddedQuote: GetMessageWithAddedQuote,
    private val getAttachmentFromDraftAttachment: GetAttachmentFromDraftAttachment,
) {
    private fun Message.addDraftAttachments(from: DraftLocalDto) {
        // Draft attachments go after any already present, and a null list counts as empty.
        attachments = attachments.orEmpty() + from.attachments.map { getAttachmentFromDraftAttachment(it) }
    }

    operator fun invoke(message: Message, draft: DraftLocalDto): Message {
        return message.apply {
            draftState = draftStateR2PMapper.map(draft)
            // A null draft mail id is stored as an empty string, not null.
            draftMailId = draft.mailId ?: ""
            draft.quote?.let {
                this.message = getMessageWithAddedQuote(message = this.message, quote = it)
            }
            // Draft attachments are added only when the message has a non-null mailId. A blank
            // draft mailId is nulled by the caller, so it skips this step.
            if (mailId != null) {
                addDraftAttachments(draft)
            }
        }
    }
}
