/*
 * Draft being sent: failure flag, attachment presence, optional subject and Html body, and
 * recipients.
 */
package pl.wp.domain.data.model.listing

import pl.wp.domain.data.model.DraftId

data class SendingDraft(
    val draftId: DraftId,
    val failedToSend: Boolean,
    val hasAttachments: Boolean,
    val subject: String?,
    val content: Html?,
    val recipients: List<MessageParticipant>,
)
