package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.operations.update

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import pl.wp.data.base.realm.toRealmList
import pl.wp.data.message.functions.matchesAnyOfRules
import pl.wp.data.message.local.ConversationLocalDto
import pl.wp.data.message.local.MessageLocalDto
import pl.wp.data.message.local.SourceFolderRules
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations.ARealmSaveOperation
import pl.wp.pocztao2.data.daoframework.syncmanagers.conversation.SwapLabels

/**
 * Rewrites the folder ids of the user's messages that match any of sourceFolderRules. The size of
 * each message's conversation picks which swap table is used.
 */
class ReplaceMessagesLabels
@AssistedInject
constructor(
    @Assisted private val sourceFolderRules: List<@JvmSuppressWildcards SourceFolderRules>,
    @Assisted private val swapLabels: SwapLabels
) : ARealmSaveOperation() {

    // Must equal the field name in MessageLocalDto. Realm rejects an unknown field name only when
    // the query runs.
    private val emailFieldName = "email"

    override fun execute() =
        realmInstance
            .where(MessageLocalDto::class.java)
            .equalTo(emailFieldName, userEmail)
            .and()
            .matchesAnyOfRules(*sourceFolderRules.toTypedArray())
            .findAll()
            .forEach { message ->
                // conversations with at most one message use the message swap, others the conversation swap
                if (hasSingleFolder(message.conversationValue)) {
                    applySwapBackward(message)
                } else {
                    applySwapForward(message)
                }
            }

    // Counts messages, not folders. A null conversation or a null message list also yields true.
    private fun hasSingleFolder(conversation: ConversationLocalDto?) =
        conversation
            ?.getMessagesValue()
            .orEmpty()
            .size <= 1

    // replaces the message's folders using the conversation swap of its folders
    private fun applySwapForward(dto: MessageLocalDto): Set<Int>? {
        // The message's whole folder set picks the entry, and that entry replaces the folder list.
        // A message with no matching entry keeps its folders.
        return swapLabels
            .conversations[dto.folderIdsValue.toSet()]
            ?.also {
                dto.folderIdsValue = it.toRealmList()
            }
    }

    // replaces the message's folders using the message swap of its folders
    private fun applySwapBackward(dto: MessageLocalDto): Set<Int>? {
        return swapLabels
            .messages[dto.folderIdsValue.toSet()]
            ?.also {
                dto.folderIdsValue = it.toRealmList()
            }
    }

    @AssistedFactory
    interface Factory {
        fun create(
            sourceFolderRules: List<@JvmSuppressWildcards SourceFolderRules>,
            swapLabels: SwapLabels
        ): ReplaceMessagesLabels
    }
}
