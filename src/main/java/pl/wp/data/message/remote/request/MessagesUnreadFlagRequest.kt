package pl.wp.data.message.remote.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Sets or clears the unread flag of the listed conversations.
 */
@Serializable
data class MessagesUnreadFlagRequest(
    @SerialName("flags") val unreadFlag: UnreadFlag,
    @SerialName("ids") val ids: List<String>,
) {
    @Serializable
    data class UnreadFlag(@SerialName("unread") val unread: Boolean)
}
