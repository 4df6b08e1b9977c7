package pl.wp.data.message.local

import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.annotations.LinkingObjects
import io.realm.annotations.PrimaryKey

/**
 * Use this class to save conversations data to Realm database.
 * You can associate messages with their main threads by using messages list.
 */
open class ConversationLocalDto(

    private var conversationId: String? = null,
    private var email: String? = null
) : RealmObject() {

    /**
     * This field used as primary key for ConversationLocalDto object.
     */
    @Suppress("PropertyName")
    @PrimaryKey
    private var _id: String = "$conversationId#$email"

    /**
     * Realm fills this from MessageLocalDto.conversation, and it is read-only. It is empty when no
     * message points here, which is how unlinked conversations are found for deletion.
     */
    @LinkingObjects("conversation")
    open val messages: RealmResults<MessageLocalDto>? = null

    /**
     * @return list of messages linked to this conversation.
     */
    fun getMessagesValue(): RealmResults<MessageLocalDto>? = this.messages

    /**
     * @return conversationId
     */
    fun getConversationIdValue(): String? = this.conversationId

    /**
     * @param value conversationId
     */
    fun setConversationIdValue(value: String?) {
        // _id keeps the value built from the constructor conversationId and is not recomputed.
        this.conversationId = value
    }

    /**
     * Realm-computed messages are left out, so equality depends only on stored fields.
     */
    override fun hashCode(): Int {
        var result = conversationId.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + _id.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConversationLocalDto) return false

        if (conversationId != other.conversationId) return false
        if (email != other.email) return false
        if (_id != other._id) return false

        return true
    }

    override fun toString(): String {
        return "ConversationLocalDto(" +
                "conversationId=$conversationId, " +
                "email=***, " +
                "id=***)"
    }

}
