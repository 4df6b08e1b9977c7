/*
 * Decodes a message's boolean flags from JSON via kotlinx.serialization, mapping wire keys such as
 * listUnsubscribe or verifiedSender onto renamed properties.
 */
package pl.wp.data.message.remote.result

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each flag is nullable, so a JSON null decodes instead of failing.
 */
@Serializable
data class MessageFlagsResult (

    @SerialName("answered")
    val isAnswered: Boolean?,
    @SerialName("draft")
    val isDraft: Boolean?,
    @SerialName("unread")
    val isUnread: Boolean?,
    @SerialName("listUnsubscribe")
    val isUnsubscribePossible: Boolean?,
    @SerialName("verifiedSender")
    val isFromTrustedSender: Boolean?,
    @SerialName("verifiedSenderPro")
    val isFromTrustedSenderPro: Boolean?,
)
