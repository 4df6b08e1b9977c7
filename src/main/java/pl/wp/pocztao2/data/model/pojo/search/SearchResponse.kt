/*
 * Holds a search result as nested data classes that Gson fills from JSON: the response has
 * optional data with a page marker and optional message info listing each found message with its
 * flags and participants. SerializedName maps lowercase or snake_case keys onto camelCase
 * properties; other properties use their own names as keys.
 */
package pl.wp.pocztao2.data.model.pojo.search

import com.google.gson.annotations.SerializedName
import pl.wp.pocztao2.data.model.pojo.ApiCommunicationObject
import pl.wp.pocztao2.data.model.pojo.attachments.Attachment
import pl.wp.pocztao2.data.model.pojo.conversation.MailingInfo

data class SearchResponse(
    val data: Data?
) : ApiCommunicationObject() {

    data class Data(
        val messagesInfo: MessagesInfo?,
        val nextPageMarker: String
    )

    data class MessagesInfo(
        val messages: List<SearchMessageDto>
    )

    data class SearchMessageDto(
        @SerializedName("mailid") val mailId: String,
        @SerializedName("incoming_date") val incomingDate: Long,
        val subject: String,
        val snippet: String,
        @SerializedName("labelids") val labels: List<Int>,
        val flags: SearchFlagsDto,
        @SerializedName("conversation_id") val conversationId: String,
        val from: List<MessageParticipantDto>,
        val to: List<MessageParticipantDto>,
        val name: String,
        val attachments: List<Attachment>,
        val mailing: MailingInfo?,
        val marker: String
    )

    data class SearchFlagsDto(
        @SerializedName("unread") val isUnread: Boolean,
        @SerializedName("attachment") val isAttachment: Boolean,
        @SerializedName("answered") val isAnswered: Boolean,
        @SerializedName("draft") val isDraft: Boolean
    )

    data class MessageParticipantDto(
        val email: String,
        val name: String?
    )

}
