package pl.wp.data.message.local

import io.realm.Realm

/**
 * As the name suggests, this class deletes from DB all from, to, cc, bcc, sender, replyTo,
 * recipients, ccRecipients, bccRecipients, replyToDraft fields that are
 * not linked with any message, and conversations without messages.
 */
internal class DeleteNotLinkedMessageFields {

    /**
     * Each name is queried with isEmpty on MessageParticipantLocalDto, so it must be a list or
     * linking field there.
     */
    private val messageFieldNames: List<String> = listOf(
        "from",
        "to",
        "cc",
        "bcc",
        "replyTo",
        "sender",
        "recipients",
        "ccRecipients",
        "bccRecipients",
        "replyToDraft",
    )

    private val relationName: String = "messages"

    private fun deleteNotLinkedConversations(realm: Realm) {
        realm
            .where(ConversationLocalDto::class.java)
            .isEmpty(relationName)
            .findAll()
            .deleteAllFromRealm()
    }

    private fun deleteNotLinkedParticipants(realm: Realm) {
        // Chained conditions are joined with AND, so only participants that are empty in every
        // listed field are deleted.
        realm
            .where(MessageParticipantLocalDto::class.java)
            .let { participants ->
                messageFieldNames.fold(participants) { simpleQuery, fieldName ->
                    simpleQuery.isEmpty(fieldName)
                }
            }
            .findAll()
            .deleteAllFromRealm()
    }

    /**
     * deleteAllFromRealm must run inside a Realm write transaction.
     */
    fun deleteAllNotLinked(realm: Realm) {
        deleteNotLinkedParticipants(realm)
        deleteNotLinkedConversations(realm)
    }

}
