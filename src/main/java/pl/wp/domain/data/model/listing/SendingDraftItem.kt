/*
 * Mirrors SendingDraft but holds a plain String body and recipients typed as any Participant.
 */
package pl.wp.domain.data.model.listing

import pl.wp.domain.data.model.DraftId

data class SendingDraftItem(
    val draftId: DraftId,
    val failedToSend: Boolean,
    val subject: String?,
    val content: String?,
    val recipients: List<Participant>,
    val hasAttachments: Boolean,
)
