package pl.wp.pocztao2.domain.draft.model

/** A participant of a new draft: its address and, where known, its name. */
data class MessageParticipantData(
    val email: String,
    val name: String?,
)
