/*
 * Sender or recipient address; the display name may be null, the email may not.
 */
package pl.wp.domain.data.model.listing

data class MessageParticipant(
    val name: String?,
    val email: String,
): Participant
