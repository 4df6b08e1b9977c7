/*
 * Decodes the sender listing response, a page of senders plus the has_more flag, mapping the
 * snake_case JSON keys onto Kotlin property names.
 */
package pl.wp.data.mailing_sender.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetMailingSendersRemoteResult(
    @SerialName("has_more")
    val hasMore: Boolean,
    val senders: List<RemoteMailingSender>
) {

    @Serializable
    data class RemoteMailingSender(
        val email: String,
        @SerialName("incoming_date")
        val incomingDate: Long,
        @SerialName("mailid")
        val mailId: String,
        val name: String,
        val snippet: String,
        val subject: String
    )
}
