package pl.wp.domain.data.model.listing

/**
 * Name may be absent; email is always present.
 */
data class MessageParticipant(
    override val name: String?,
    override val email: String,
): Participant
