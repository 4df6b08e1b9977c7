/*
 * Read-only view of a mail message that covers server fields and draft, highlight and spam data,
 * so callers can handle messages without depending on the concrete class.
 */
package pl.wp.pocztao2.data.model.pojo.messages

import pl.wp.pocztao2.data.model.pojo.MessageParticipant
import pl.wp.pocztao2.data.model.pojo.attachments.Attachment
import pl.wp.pocztao2.data.model.pojo.conversation.MailingInfo
import pl.wp.pocztao2.data.model.pojo.drafts.DraftState
import pl.wp.pocztao2.data.model.pojo.highlights.HighlightsCollection

interface IMessage {
    val mailId: String?
    val labels: List<Int>?
    val flags: Flags?
    val from: List<MessageParticipant>?
    val to: List<MessageParticipant>?
    val cc: List<MessageParticipant>?
    val bcc: List<MessageParticipant>?
    val replyTo: List<MessageParticipant>?
    val subject: String?
    val snippet: String?
    val incomingDate: Long
    val marker: String?
    val message: String?
    val attachments: List<Attachment>?
    val mailingInfo: MailingInfo?
    val draftId: String?
    val draftMailId: String
    val draftState: DraftState?
    val messageId: String?
    val conversationId: String?
    val etag: String?
    val highlightsCollection: HighlightsCollection
    val spamInfo: SpamInfo?

    fun isDraft(): Boolean
}
