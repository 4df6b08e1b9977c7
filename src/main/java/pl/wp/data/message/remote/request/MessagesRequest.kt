package pl.wp.data.message.remote.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The mail ids whose messages are fetched.
 */
@Serializable
data class MessagesRequest(@SerialName("mailIDs") val mailIds: List<String>)
