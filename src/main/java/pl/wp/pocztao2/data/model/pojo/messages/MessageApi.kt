/*
 * Message fields as exchanged with the server, with JSON keys given by @SerializedName where they
 * differ from the property name. Instances are ordered by incomingDate, and draft status is read
 * from flags.
 */
package pl.wp.pocztao2.data.model.pojo.messages

import com.google.gson.annotations.SerializedName

import pl.wp.pocztao2.data.model.pojo.ApiCommunicationObject
import pl.wp.pocztao2.data.model.pojo.MessageParticipant
import pl.wp.pocztao2.data.model.pojo.attachments.Attachment
import pl.wp.pocztao2.data.model.pojo.conversation.MailingInfo

open class MessageApi : ApiCommunicationObject(), Comparable<Any> {

    @SerializedName("mailid")
    var mailId: String? = null

    @SerializedName("labelids")
    var labels: List<Int>? = null

    var flags: Flags? = null

    var from: List<MessageParticipant>? = null

    var to: List<MessageParticipant>? = null

    var cc: List<MessageParticipant>? = null

    var bcc: List<MessageParticipant>? = null

    @SerializedName("reply_to")
    var replyTo: List<MessageParticipant>? = null

    var subject: String? = null

    var snippet: String? = null

    /**
     * Keeps its default of 0 when the JSON has no incoming_date.
     */
    @SerializedName("incoming_date")
    var incomingDate: Long = 0

    var marker: String? = null

    var message: String? = null

    var attachments: List<Attachment>? = null

    @SerializedName("mailing")
    var mailingInfo: MailingInfo? = null

    @SerializedName("message_id")
    var messageId: String? = null

    @SerializedName("conversation_id")
    var conversationId: String? = null

    var etag: String? = null

    @SerializedName("why_spam")
    var spamInfo: SpamInfo? = null

    /**
     * Only a Message argument is compared, by incomingDate ascending, e.g. 100 against 200 gives a
     * negative value; any other object returns 0.
     */
    override fun compareTo(other: Any): Int {
        return if (other is Message) {
            incomingDate.compareTo(other.incomingDate)
        } else {
            0
        }
    }

    fun isDraft(): Boolean {
        // Null flags count as not a draft, since null == true is false.
        return flags?.isDraft() == true
    }
}
