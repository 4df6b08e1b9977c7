package pl.wp.pocztao2.domain.draft.model

/** What a new draft starts with: its subject, participants and attachments. */
data class DraftData(
    val subject: String,
    val receivers: List<MessageParticipantData>,
    val ccReceivers: List<MessageParticipantData>,
    val bccReceivers: List<MessageParticipantData>,
    val attachments: List<AttachmentData>,
)
