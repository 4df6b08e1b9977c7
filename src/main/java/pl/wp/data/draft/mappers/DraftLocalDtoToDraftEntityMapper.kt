/*
 * Converts a locally stored draft into the domain Draft model. Unlike the remote request mappers,
 * it accepts missing data: a null sender, subject or content becomes empty, and recipients without
 * an address are dropped.
 */
package pl.wp.data.draft.mappers

import pl.wp.data.draft.local.DraftLocalDto
import pl.wp.data.message.local.MessageParticipantLocalDto
import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.data.model.Draft
import pl.wp.domain.data.model.DraftId
import pl.wp.domain.data.model.Email

class DraftLocalDtoToDraftEntityMapper : BaseMapper<DraftLocalDto, Draft>() {
    /**
     * Variant is set to New whatever the stored messageState is, and replyTo is not carried over.
     */
    override fun map(data: DraftLocalDto): Draft =
        Draft(
            draftId = DraftId(data.draftId),
            sender = data.sender?.let(::mapSenderEmail) ?: Email(""),
            recipients = data.recipients.mapNotNull(::mapRecipient),
            ccRecipients = data.ccRecipients.mapNotNull(::mapRecipient),
            bccRecipients = data.bccRecipients.mapNotNull(::mapRecipient),
            subject = data.subject.orEmpty(),
            content = data.content.orEmpty(),
            variant = Draft.Variant.New,
        )

    /**
     * Returns null when the sender has no address, and map then substitutes an empty Email.
     */
    fun mapSenderEmail(sender: MessageParticipantLocalDto): Email? = sender.email?.let { Email(it) }

    // Participants without an e-mail address are skipped
    fun mapRecipient(participant: MessageParticipantLocalDto): Draft.Recipient? =
        participant.email?.let { emailValue ->
            Draft.Recipient(
                email = Email(emailValue),
                name = participant.name,
            )
        }
}
