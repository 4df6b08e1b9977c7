/*
 * Describes the JSON body for creating a mail draft, using kotlinx.serialization with SerialName
 * mapping each Kotlin property to its wire key; sender and recipient lists are built from nested
 * participant objects.
 */
package pl.wp.data.draft.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only variant is non-null, and only parentMailId has a default, so every other field must be
 * passed, even as null; with default Json settings, a parentMailId left at null is omitted.
 */
@Serializable
data class CreateDraftRemoteRequest(
  @SerialName("from") val sender: MessageParticipant?,
  @SerialName("to") val recipients: List<MessageParticipant>?,
  @SerialName("cc") val ccRecipients: List<MessageParticipant>?,
  @SerialName("bcc") val bccRecipients: List<MessageParticipant>?,
  @SerialName("reply_to") val replyTo: List<MessageParticipant>?,
  @SerialName("subject") val subject: String?,
  @SerialName("message") val content: String?,
  @SerialName("variant") val variant: String,
  @SerialName("parent_mailid") val parentMailId: String? = null
) {
  /**
   * Each participant must carry an email, while name may be null.
   */
  @Serializable
  data class MessageParticipant(@SerialName("email") val email: String, @SerialName("name") val name: String?)
}
