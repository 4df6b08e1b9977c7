/*
 * Holds the locally cached attributes of one mail message for one account in Realm: identifiers,
 * text, participant lists, attachments, delivery and invoice entries, spam info and sender flags.
 * The secondary constructor is the usual way to build one, because it derives the primary key from
 * mailId and email. The no-argument primary constructor exists for Realm. Equality and hashing
 * cover every stored field, and toString masks the personal text and the key before the object is
 * logged.
 */
package pl.wp.data.message.local

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import pl.wp.data.base.realm.toBracketedString

/**
 * The class is open and has a no-argument primary constructor because Realm subclasses model
 * classes and creates them without arguments. Fields start empty, null or false until they are
 * set.
 */
open class MessageAttributesLocalDto() : RealmObject() {
    /**
     * Unique key of the stored row. When the object is built through the secondary constructor,
     * the key is mailId and email joined by '#', so the same mailId under two accounts gives two
     * separate rows. An instance made with the no-argument constructor keeps the empty string
     * until id is assigned.
     */
    @PrimaryKey
    var id: String = ""
    var email: String = ""
    var mailId: String = ""
    var messageId: String = ""
    var eTag: String = ""
    var subject: String? = null
    var snippet: String? = null
    var content: String? = null
    var from: RealmList<MessageParticipantLocalDto> = RealmList()
    var to: RealmList<MessageParticipantLocalDto> = RealmList()
    var cc: RealmList<MessageParticipantLocalDto> = RealmList()
    var bcc: RealmList<MessageParticipantLocalDto> = RealmList()
    var replyTo: RealmList<MessageParticipantLocalDto> = RealmList()
    var isAnswered: Boolean? = null
    var isUnread: Boolean? = null
    var attachments: RealmList<AttachmentLocalDto> = RealmList()
    var deliveryFlashcards: RealmList<DeliveryFlashcardLocalDto> = RealmList()
    var invoiceFlashcards: RealmList<InvoiceFlashcardLocalDto> = RealmList()
    var spamInfo: SpamInfoLocalDto? = null
    var isMailing: Boolean = false
    var isUnsubscribePossible: Boolean = false
    var isFromTrustedSender: Boolean = false
    var isFromTrustedSenderPro: Boolean = false

    constructor(
        email: String,
        mailId: String,
        messageId: String,
        eTag: String,
        subject: String?,
        snippet: String?,
        content: String?,
        from: RealmList<MessageParticipantLocalDto>,
        to: RealmList<MessageParticipantLocalDto>,
        cc: RealmList<MessageParticipantLocalDto>,
        bcc: RealmList<MessageParticipantLocalDto>,
        replyTo: RealmList<MessageParticipantLocalDto>,
        isAnswered: Boolean?,
        isUnread: Boolean?,
        attachments: RealmList<AttachmentLocalDto>,
        deliveryFlashcards: RealmList<DeliveryFlashcardLocalDto>,
        invoiceFlashcards: RealmList<InvoiceFlashcardLocalDto>,
        spamInfo: SpamInfoLocalDto?,
        isMailing: Boolean,
        isUnsubscribePossible: Boolean,
        isFromTrustedSender: Boolean,
        isFromTrustedSenderPro: Boolean,
    ) : this() {
        this.id = "$mailId#$email"
        this.email = email
        this.mailId = mailId
        this.messageId = messageId
        this.eTag = eTag
        this.subject = subject
        this.snippet = snippet
        this.content = content
        this.from = from
        this.to = to
        this.cc = cc
        this.bcc = bcc
        this.replyTo = replyTo
        this.isAnswered = isAnswered
        this.isUnread = isUnread
        this.attachments = attachments
        this.deliveryFlashcards = deliveryFlashcards
        this.invoiceFlashcards = invoiceFlashcards
        this.spamInfo = spamInfo
        this.isMailing = isMailing
        this.isUnsubscribePossible = isUnsubscribePossible
        this.isFromTrustedSender = isFromTrustedSender
        this.isFromTrustedSenderPro = isFromTrustedSenderPro
    }

    /**
     * Compares all 23 stored fields and checks email last. Because id already embeds mailId and
     * email, two objects that differ only in email also differ in id.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageAttributesLocalDto) return false

        if (id != other.id) return false
        if (mailId != other.mailId) return false
        if (messageId != other.messageId) return false
        if (eTag != other.eTag) return false
        if (subject != other.subject) return false
        if (snippet != other.snippet) return false
        if (content != other.content) return false
        if (from != other.from) return false
        if (to != other.to) return false
        if (cc != other.cc) return false
        if (bcc != other.bcc) return false
        if (replyTo != other.replyTo) return false
        if (isAnswered != other.isAnswered) return false
        if (isUnread != other.isUnread) return false
        if (attachments != other.attachments) return false
        if (deliveryFlashcards != other.deliveryFlashcards) return false
        if (invoiceFlashcards != other.invoiceFlashcards) return false
        if (spamInfo != other.spamInfo) return false
        if (isMailing != other.isMailing) return false
        if (isUnsubscribePossible != other.isUnsubscribePossible) return false
        if (isFromTrustedSender != other.isFromTrustedSender) return false
        if (isFromTrustedSenderPro != other.isFromTrustedSenderPro) return false
        if (email != other.email) return false

        return true
    }

    /**
     * Mixes the same 23 fields as equals with multiplier 31 and uses 0 for any null nullable
     * field, so equal objects always produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + mailId.hashCode()
        result = 31 * result + messageId.hashCode()
        result = 31 * result + eTag.hashCode()
        result = 31 * result + (subject?.hashCode() ?: 0)
        result = 31 * result + (snippet?.hashCode() ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (from.hashCode())
        result = 31 * result + (to.hashCode())
        result = 31 * result + (cc.hashCode())
        result = 31 * result + (bcc.hashCode())
        result = 31 * result + (replyTo.hashCode())
        result = 31 * result + (isAnswered?.hashCode() ?: 0)
        result = 31 * result + (isUnread?.hashCode() ?: 0)
        result = 31 * result + attachments.hashCode()
        result = 31 * result + deliveryFlashcards.hashCode()
        result = 31 * result + invoiceFlashcards.hashCode()
        result = 31 * result + (spamInfo?.hashCode() ?: 0)
        result = 31 * result + isMailing.hashCode()
        result = 31 * result + isUnsubscribePossible.hashCode()
        result = 31 * result + isFromTrustedSender.hashCode()
        result = 31 * result + isFromTrustedSenderPro.hashCode()
        return result
    }

    /**
     * Writes email, subject, snippet, content and id as *** to keep personal text out of logs. The
     * id is masked too because it contains the email. Participant, attachment and flashcard lists
     * are rendered through toBracketedString.
     */
    override fun toString(): String {
        return "MessageLocalDto(" +
            "email=***, " +
            "mailId=$mailId, " +
            "messageId=$messageId, " +
            "eTag=$eTag, " +
            "subject=***, " +
            "snippet=***, " +
            "content=***, " +
            "from=${from.toBracketedString()}, " +
            "to=${to.toBracketedString()}, " +
            "cc=${cc.toBracketedString()}, " +
            "bcc=${bcc.toBracketedString()}, " +
            "replyTo=${replyTo.toBracketedString()}, " +
            "isAnswered=$isAnswered, " +
            "isUnread=$isUnread, " +
            "attachments=${attachments.toBracketedString()}, " +
            "deliveryFlashcards=${deliveryFlashcards.toBracketedString()}, " +
            "invoiceFlashcards=${invoiceFlashcards.toBracketedString()}, " +
            "spamInfo=$spamInfo, " +
            "isMailing=$isMailing, " +
            "isUnsubscribePossible=$isUnsubscribePossible, " +
            "isFromTrustedSender=$isFromTrustedSender, " +
            "isFromTrustedSenderPro=$isFromTrustedSenderPro, " +
            "id=***)"
    }
}
