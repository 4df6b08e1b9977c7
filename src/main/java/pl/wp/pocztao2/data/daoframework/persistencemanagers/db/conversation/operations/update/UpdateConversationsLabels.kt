/*
 * Rewrites the folder ids of the stored messages of the given conversations using SwapLabels, then
 * rebuilds Conversation objects from the changed records. execute loads the user's
 * ConversationLocalDto rows whose conversationId is among the input conversations. Each row takes
 * the message swap or the conversation swap, depending on how many messages it has, and each
 * message's folder set is looked up in that map. Every changed record then goes to
 * ConversationBuilder with the folder listing rule for currentFolderId, or for the main folder
 * when that is null, plus the user's aliases and the flashcard options.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.operations.update

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.realm.kotlin.oneOf
import pl.wp.data.base.realm.toRealmList
import pl.wp.data.message.local.ConversationLocalDto
import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.domain.data.model.ListingRules
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations.ARealmUpdateOperation
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.alias.operations.GetAliases
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.listing.helpers.GetFolderListingRule
import pl.wp.pocztao2.data.daoframework.syncmanagers.conversation.SwapLabels
import pl.wp.pocztao2.data.model.pojo.conversation.Conversation
import pl.wp.pocztao2.data.model.pojo.profile.Alias
import pl.wp.pocztao2.data.model.pojobuilders.ConversationBuilder
import pl.wp.pocztao2.domain.flashcards.GetFlashcardsOptionsBlocking

class UpdateConversationsLabels
@AssistedInject
constructor(
    @Assisted private val conversations: List<@JvmSuppressWildcards Conversation>,
    @Assisted private val swapLabels: SwapLabels,
    @Assisted private val currentFolderId: FolderIdentifier?,
    @Assisted private val listingRules: ListingRules,
    private val conversationBuilderFactory: ConversationBuilder.Factory,
    private val getFlashcardsOptionsBlocking: GetFlashcardsOptionsBlocking,
    private val getAliases: GetAliases,
    private val getFolderListingRule: GetFolderListingRule
) : ARealmUpdateOperation<List<Conversation>>() {

    private val emailFieldName = "email"
    private val conversationIdFieldName = "conversationId"

    // Only conversations of the current user whose ids appear in the input are loaded. Ids with no
    // stored record are skipped, and the result follows the order of the query results, not the
    // input order.
    override fun execute() =
        realmInstance
            .where(ConversationLocalDto::class.java)
            .equalTo(emailFieldName, userEmail)
            .and()
            .oneOf(
                conversationIdFieldName,
                conversations.map(Conversation::getConversationId).toTypedArray()
            )
            .findAll()
            .map {
                // A conversation with zero or one message uses swapLabels.messages, and one with
                // more uses swapLabels.conversations, so a conversation with two messages takes
                // the conversation swap. A null message list counts as zero messages, but then
                // nothing is changed.
                if (hasSingleFolder(it)) {
                    applySwapBackward(it)
                } else {
                    applySwapForward(it)
                }
            }
            .mapNotNull {
                // mapNotNull drops any conversation whose build() gives null. The listing rule,
                // aliases and flashcard options are recomputed for every conversation, so
                // loadAliases runs GetAliases once per record.
                conversationBuilderFactory
                    .create(
                        realmConv = it,
                        folderListingRule = getFolderListingRule.findListingRule(
                            listingRules = listingRules,
                            folderId = currentFolderId ?: listingRules.mainFolderListingRule.id
                        ),
                        listingRules = listingRules,
                        aliases = loadAliases(),
                        flashcardOptions = getFlashcardsOptionsBlocking()
                    )
                    .build()
            }

    private fun hasSingleFolder(conversation: ConversationLocalDto?) =
        conversation
            ?.getMessagesValue()
            .orEmpty()
            .size <= 1

    // replaces each message's folders using the conversation swap of its folders
    private fun applySwapForward(conversation: ConversationLocalDto): ConversationLocalDto = conversation.also {
        // Each message is looked up by its own folder set. Messages with no matching entry keep
        // theirs, and a null message list changes nothing.
        it.getMessagesValue()?.forEach { messageDto ->
            swapLabels.conversations[messageDto.folderIdsValue.toSet()]
                ?.also {
                    messageDto.folderIdsValue = it.toRealmList()
                }
        }
    }

    // replaces each message's folders using the message swap of its folders
    private fun applySwapBackward(conversation: ConversationLocalDto): ConversationLocalDto = conversation.also {
        // The key is the message's whole folder set, so a message in folders {1, 2} matches only
        // an entry keyed by exactly {1, 2}, not one keyed by {1}. A message with no matching entry
        // keeps its folders.
        it.getMessagesValue()?.forEach { messageDto ->
            swapLabels.messages[messageDto.folderIdsValue.toSet()]
                ?.also {
                    messageDto.folderIdsValue = it.toRealmList()
                }
        }
    }

    // initialize has to run before execute because it supplies the Realm and user that GetAliases
    // reads. The shared instance is reinitialized on each call.
    @Suppress("UNCHECKED_CAST")
    private fun loadAliases() = getAliases.also { it.initialize(realmInstance, userEmail) }.execute() as List<Alias>

    @AssistedFactory
    interface Factory {
        fun create(
            conversations: List<@JvmSuppressWildcards Conversation>,
            swapLabels: SwapLabels,
            currentFolderId: FolderIdentifier?,
            listingRules: ListingRules
        ): UpdateConversationsLabels
    }
}
