/*
 * Serializable attachment data received from the remote side, with every field nullable.
 */
package pl.wp.data.message.remote.result

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key original fills url, and modification_date fills incomingDate.
 */
@Serializable
data class AttachmentResult(
    val id: String?,
    val name: String?,
    val thumbnail: String?,
    @SerialName("original") val url: String?,
    @SerialName("modification_date") val incomingDate: Long?,
    val size: Long?
)
