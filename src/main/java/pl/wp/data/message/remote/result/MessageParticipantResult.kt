/*
 * Decodes a message participant's name and email, either of which may be null.
 */
package pl.wp.data.message.remote.result

import kotlinx.serialization.Serializable

@Serializable
data class MessageParticipantResult(
    val name: String?,
    val email: String?
)
