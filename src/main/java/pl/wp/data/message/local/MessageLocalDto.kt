/*
 * Stores one message or one draft of an account as a Realm object, linking it to its conversation
 * and to either its message attributes or its draft. Each secondary constructor fills every stored
 * field except the link it does not take, and builds the primary key from that link's id plus the
 * account email. The Value properties read and write the same fields and hold no state of their
 * own. Equality and hashing cover every stored field, and the text form hides id and email.
 */
package pl.wp.data.message.local

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import pl.wp.data.base.realm.toBracketedString
import pl.wp.data.draft.local.DraftLocalDto

/**
 * Open with a no-argument primary constructor so Realm can subclass and create it; objects built
 * that way keep their defaults until set.
 */
open class MessageLocalDto() : RealmObject() {
    @PrimaryKey
    var id: String = ""
    var email: String = ""
    var folderIds: RealmList<Int> = RealmList()
    var incomingDateMillis: Long = 0
    var modificationDateMillis: Long = 0
    var conversation: ConversationLocalDto? = null
    var messageAttributes: MessageAttributesLocalDto? = null
    var draft: DraftLocalDto? = null

    // The names its readers use; Realm's queries go by the fields above.
    var emailValue: String get() = email; set(value) { email = value }
    var folderIdsValue: RealmList<Int> get() = folderIds; set(value) { folderIds = value }
    var incomingDateMillisValue: Long get() = incomingDateMillis; set(value) { incomingDateMillis = value }
    var modificationDateMillisValue: Long get() = modificationDateMillis; set(value) { modificationDateMillis = value }
    var conversationValue: ConversationLocalDto? get() = conversation; set(value) { conversation = value }
    var messageAttributesValue: MessageAttributesLocalDto? get() = messageAttributes; set(value) { messageAttributes = value }
    var draftValue: DraftLocalDto? get() = draft; set(value) { draft = value }

    constructor(
        email: String,
        folderIds: RealmList<Int>,
        incomingDateMillis: Long,
        modificationDateMillis: Long,
        conversation: ConversationLocalDto,
        messageAttributes: MessageAttributesLocalDto
    ) : this() {
        // Keyed by the mail id; draft stays null here.
        this.id = "${messageAttributes.mailId}#$email"
        this.email = email
        this.folderIds = folderIds
        this.incomingDateMillis = incomingDateMillis
        this.modificationDateMillis = modificationDateMillis
        this.conversation = conversation
        this.messageAttributes = messageAttributes
    }

    constructor(
        email: String,
        folderIds: RealmList<Int>,
        incomingDateMillis: Long,
        modificationDateMillis: Long,
        conversation: ConversationLocalDto,
        draft: DraftLocalDto
    ) : this() {
        // Keyed by the draft id instead; messageAttributes stays null here.
        this.id = "${draft.draftId}#$email"
        this.email = email
        this.folderIds = folderIds
        this.incomingDateMillis = incomingDateMillis
        this.modificationDateMillis = modificationDateMillis
        this.conversation = conversation
        this.draft = draft
    }

    /**
     * Compares all eight stored fields, not only id, so two copies of one row differ once a
     * folder, date or link changes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageLocalDto) return false

        if (id != other.id) return false
        if (email != other.email) return false
        if (folderIds != other.folderIds) return false
        if (incomingDateMillis != other.incomingDateMillis) return false
        if (modificationDateMillis != other.modificationDateMillis) return false
        if (conversation != other.conversation) return false
        if (messageAttributes != other.messageAttributes) return false

        return draft == other.draft
    }

    /**
     * Mixes the same fields as equals in the same order, multiplying by 31 at each step, with a
     * null link adding 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + folderIds.hashCode()
        result = 31 * result + incomingDateMillis.hashCode()
        result = 31 * result + modificationDateMillis.hashCode()
        result = 31 * result + (conversation?.hashCode() ?: 0)
        result = 31 * result + (messageAttributes?.hashCode() ?: 0)
        result = 31 * result + (draft?.hashCode() ?: 0)
        return result
    }

    // id and email are masked so personal data does not end up in logs
    override fun toString() = "MessageLocalDto(id='***'," +
        " email='***'," +
        " folderIds=${folderIds.toBracketedString()}," +
        " incomingDateMillis=$incomingDateMillis," +
        " modificationDateMillis=$modificationDateMillis," +
        " conversation=$conversation," +
        " messageAttributes=$messageAttributes," +
        " draft=$draft)"
}
