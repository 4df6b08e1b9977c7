/*
 * Describes the JSON of the conversation endpoint as nested data classes that Gson fills by key.
 * @SerializedName maps snake_case or differently named keys onto the Kotlin properties. Every
 * property and every list element is nullable, so a key the server omits becomes null. Callers
 * must check each level, from data down to a single participant.
 */
package pl.wp.pocztao2.data.model.pojo.conversation

import com.google.gson.annotations.SerializedName

import pl.wp.pocztao2.data.model.pojo.ApiCommunicationObject

/**
 * The conversation endpoint's answer: the conversation's changed messages and the ids of the
 * messages deleted from it. Every field may be missing.
 */
data class ConversationResponse(
    val data: Data?
) : ApiCommunicationObject() {

    /**
     * deletedMailIds is read from the key "deleted". The messages list may be null itself and may
     * also hold null entries.
     */
    data class Data(
        val messages: List<Message?>?,
        @SerializedName("deleted")
        val deletedMailIds: List<String>?
    )

    /**
     * mailId ("mailid") and messageId ("message_id") come from different keys and are kept apart.
     * incomingDate is a nullable Long, so a missing date reads as null rather than 0.
     */
    data class Message(
        @SerializedName("mailid")
        val mailId: String?,
        @SerializedName("message_id")
        val messageId: String?,
        @SerializedName("conversation_id")
        val conversationId: String?,
        val etag: String?,
        val marker: String?,
        val subject: String?,
        val snippet: String?,
        @SerializedName("message")
        val message: String?,
        @SerializedName("incoming_date")
        val incomingDate: Long?,
        @SerializedName("labelids")
        val labels: List<Int?>?,
        val flags: Flags?,
        val from: List<MessageParticipant?>?,
        val to: List<MessageParticipant?>?,
        val cc: List<MessageParticipant?>?,
        val bcc: List<MessageParticipant?>?,
        @SerializedName("reply_to")
        val replyTo: List<MessageParticipant?>?,
        val attachments: List<Attachment?>?,
        @SerializedName("mailing")
        val mailingInfo: MailingInfo?,
        @SerializedName("why_spam")
        val spamInfo: SpamInfo?
    ) {
        /**
         * Each flag is a Boolean?, so a missing flag stays null, which is not the same as false.
         * This differs from the primitive booleans of the messages package's Flags.
         */
        data class Flags(
            @SerializedName("unread")
            val isUnread: Boolean?,
            @SerializedName("draft")
            val isDraft: Boolean?,
            @SerializedName("answered")
            val isAnswered: Boolean?,
            @SerializedName("mailing")
            val isMailing: Boolean?,
            @SerializedName("listUnsubscribe")
            val isUnsubscribePossible: Boolean?,
            @SerializedName("verifiedSender")
            val isFromTrustedSender: Boolean?,
            @SerializedName("verifiedSenderPro")
            val isFromTrustedSenderPro: Boolean?
        )

        data class MessageParticipant(
            val email: String?,
            val name: String?
        )

        /**
         * incomingDate is read from "modification_date", fileUrl from "original" and
         * rawThumbnailUrl from "thumbnail".
         */
        data class Attachment(
            val id: String?,
            val name: String?,
            @SerializedName("mimetype")
            val mimeType: String?,
            val size: Long?,
            @SerializedName("modification_date")
            val incomingDate: Long?,
            @SerializedName("original")
            val fileUrl: String?,
            @SerializedName("thumbnail")
            val rawThumbnailUrl: String?
        )

        data class MailingInfo(
            val mid: String?,
            val cid: String?,
            val skin: String?
        )

        data class SpamInfo(
            val category: String?,
            val reasonMessage: String?
        )
    }
}
