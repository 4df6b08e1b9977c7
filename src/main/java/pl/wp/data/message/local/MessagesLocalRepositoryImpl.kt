/*
 * Keeps the listing's messages in Realm, with every query narrowed to one account's email. Private
 * Realm extensions build the queries by account, conversation ids or mail ids, matchesAnyOfRules
 * narrows them to a folder, and writes run in realmOperations.execute. Every deletion goes through
 * Realm.delete, which also drops the messages' attributes and then the fields
 * deleteNotLinkedMessageFields finds unlinked, as saveMessages does after its upsert.
 */
package pl.wp.data.message.local

import io.realm.Realm
import io.realm.RealmQuery
import io.realm.Sort
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pl.wp.data.base.realm.access.RealmOperations
import pl.wp.data.base.realm.toRealmList
import pl.wp.data.message.functions.matchesAnyOfRules

/**
 * The messages of the listing in Realm, one row per message and account.
 */
internal class MessagesLocalRepositoryImpl(
    private val realmOperations: RealmOperations,
    private val deleteNotLinkedMessageFields: DeleteNotLinkedMessageFields,
) : MessagesLocalRepository {

    private val emailField = "email"
    private val conversationIdField = "conversation.conversationId"
    private val mailIdFields = listOf("messageAttributes.mailId", "draft.mailId")
    private val dateField = "incomingDateMillis"

    /**
     * Unlinked fields are cleared in the same execute block as the upsert.
     */
    override suspend fun saveMessages(messages: List<MessageLocalDto>) = realmOperations.execute {
        insertOrUpdate(messages)
        deleteNotLinkedMessageFields.deleteAllNotLinked(this)
    }

    override suspend fun deleteMessages(userEmail: String, mailIds: List<String>) = realmOperations.execute {
        delete(byMailIds(userEmail, mailIds))
    }

    /**
     * On each change, emits each conversation's newest message in the folder, paired with all of
     * that conversation's messages of the account in any folder, newest first. Example: if m3 and
     * m1 are in the folder and m2 is elsewhere, all in one conversation, the pair is m3 to [m3,
     * m2, m1]. Messages without a conversation collapse to one entry with an empty list.
     */
    override fun observeMessages(
        userEmail: String,
        sourceFolderRules: SourceFolderRules,
    ): Flow<Sequence<Pair<MessageLocalDto, List<MessageLocalDto>>>> = realmOperations
        .observeAll { messages(userEmail).matchesAnyOfRules(sourceFolderRules).sort(dateField, Sort.DESCENDING) }
        .map { newestFirst ->
            val newestInFolder = newestFirst.distinctBy { it.conversation?.getConversationIdValue() }
            val conversations = conversationMessages(userEmail, newestInFolder.mapNotNull { it.conversation?.getConversationIdValue() })
            newestInFolder.asSequence().map { it to conversations[it.conversation?.getConversationIdValue()].orEmpty() }
        }

    /**
     * Pairs each message's mail id with its folder ids across the conversations' messages,
     * skipping messages with no mail id.
     */
    override suspend fun getMessagesFolders(email: String, conversationIds: List<String>) =
        conversationMessages(email, conversationIds).values.flatten().mapNotNull { message ->
            message.mailId()?.let { it to message.folderIds.toList() }
        }

    /**
     * Reads only: returns the mail ids of the conversations' messages that match the source rules,
     * and changes no rows.
     */
    override suspend fun moveConversations(
        email: String,
        conversationIds: List<String>,
        sourceFolderRules: SourceFolderRules,
    ): List<String> = realmOperations.findAll {
        inConversations(email, conversationIds).matchesAnyOfRules(sourceFolderRules)
    }.mapNotNull { it.mailId() }

    override suspend fun restoreConversations(
        email: String,
        conversationIds: List<String>,
        sourceFolderRule: SourceFolderRules,
    ) = realmOperations.execute {
        delete(inConversations(email, conversationIds).matchesAnyOfRules(sourceFolderRule))
    }

    override suspend fun archiveConversations(email: String, conversationIds: List<String>): List<String> =
        conversationMessages(email, conversationIds).values.flatten().mapNotNull { it.mailId() }

    override suspend fun setConversationsUnread(
        email: String,
        isUnread: Boolean,
        conversationIds: List<String>,
    ) = realmOperations.execute {
        // Messages without attributes are skipped, since the unread flag lives there.
        inConversations(email, conversationIds).findAll().forEach { it.messageAttributes?.isUnread = isUnread }
    }

    override suspend fun updateMessageFolders(
        email: String,
        messageIdToNewFolders: Map<String, List<Int>>,
    ) = realmOperations.execute {
        byMailIds(email, messageIdToNewFolders.keys.toList()).findAll().forEach { message ->
            messageIdToNewFolders[message.mailId()]?.let { message.folderIds = it.toRealmList() }
        }
    }

    override suspend fun swapConversationFolders(
        email: String,
        conversationIds: List<String>,
        swapFolders: SwapFolders,
    ) = realmOperations.execute {
        // Folders are replaced only when their exact set is a key of swapFolders.messages, so
        // order is ignored: [2, 1] matches {1, 2}.
        inConversations(email, conversationIds).findAll().forEach { message ->
            swapFolders.messages[message.folderIds.toSet()]?.let { message.folderIds = it.toList().toRealmList() }
        }
    }

    override suspend fun deleteConversations(email: String, conversationIds: List<String>) = realmOperations.execute {
        delete(inConversations(email, conversationIds))
    }

    override suspend fun deleteMessagesByRules(email: String, sourceFolderRules: SourceFolderRules) =
        realmOperations.execute { delete(messages(email).matchesAnyOfRules(sourceFolderRules)) }

    /**
     * A conversation with no stored message gets no key, so lookups fall back to empty.
     */
    private fun conversationMessages(email: String, conversationIds: List<String>) = realmOperations
        .findAll { inConversations(email, conversationIds).sort(dateField, Sort.DESCENDING) }
        .groupBy { it.conversation?.getConversationIdValue() }

    private fun Realm.messages(email: String) = where(MessageLocalDto::class.java).equalTo(emailField, email)

    private fun Realm.inConversations(email: String, conversationIds: List<String>) =
        messages(email).`in`(conversationIdField, conversationIds.toTypedArray())

    /**
     * The group keeps the or of the two mail id paths inside the email filter.
     */
    private fun Realm.byMailIds(email: String, mailIds: List<String>) = messages(email).beginGroup()
        .`in`(mailIdFields[0], mailIds.toTypedArray()).or()
        .`in`(mailIdFields[1], mailIds.toTypedArray())
        .endGroup()

    // The attributes go with their message; participants and conversations left without one too.
    private fun Realm.delete(query: RealmQuery<MessageLocalDto>) {
        // Attributes are gathered before the messages are deleted, as deleted rows can no longer
        // be read.
        val messages = query.findAll()
        val attributes = messages.mapNotNull { it.messageAttributes }
        messages.deleteAllFromRealm()
        attributes.forEach { it.deleteFromRealm() }
        deleteNotLinkedMessageFields.deleteAllNotLinked(this)
    }

    /**
     * The attributes' mail id wins; the draft's is used only when the attributes give none.
     */
    private fun MessageLocalDto.mailId() = messageAttributes?.mailId ?: draft?.mailId
}
