/*
 * Checks, before a permanent delete, that every conversation belongs to the source folder
 * according to its listing rule. The check runs lazily inside a Completable, so it happens only on
 * subscription. A failure surfaces as an error rather than a direct throw.
 */
package pl.wp.pocztao2.domain.conversation

import io.reactivex.Completable
import pl.wp.domain.data.model.FolderListingRule
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.listing.helpers.IsLabelsMatchingRule
import pl.wp.pocztao2.data.model.pojo.IListingObject
import pl.wp.pocztao2.exceptions.ConversationNotDeletableException

class RequireAllConversationsValidToDelete(
    private val isLabelsMatchingRule: IsLabelsMatchingRule,
) {
    /**
     * A conversation passes if at least one of its messages has labels matching the rule. Null
     * labels count as no labels, and a conversation with no messages fails.
     */
    private fun areAllDeletable(
        conversations: Iterable<IListingObject>,
        folderRule: FolderListingRule,
    ) =
        conversations.all { listingObject ->
            listingObject.messages.any { message ->
                val messageLabels = message.labels?.filterNotNull().orEmpty()
                isLabelsMatchingRule.matchesLabels(messageLabels, folderRule)
            }
        }

    operator fun invoke(
        conversations: List<IListingObject>,
        sourceFolderRule: FolderListingRule,
    ): Completable =
        Completable
            .fromCallable {
                // An empty list ends the Completable with IllegalArgumentException.
                require(conversations.isNotEmpty()) { "Conversations are empty" }

                if (!areAllDeletable(conversations, sourceFolderRule)) {
                    // Thrown inside fromCallable, so it reaches subscribers as an onError.
                    throw(ConversationNotDeletableException("Not all conversations permanent deletable"))
                }
            }
}
