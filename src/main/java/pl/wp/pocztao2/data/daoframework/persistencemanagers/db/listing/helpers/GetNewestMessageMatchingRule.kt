/*
 * Picks the message that represents a group in a folder listing. It takes the newest message that
 * passes the draft filter and whose label ids satisfy the listing rule. If none does, it takes the
 * newest message overall.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.listing.helpers

import javax.inject.Inject
import pl.wp.domain.data.model.FolderListingRule
import pl.wp.domain.data.model.SystemFolderIdentifier
import pl.wp.pocztao2.data.model.realm.messages.MessageRealm

class GetNewestMessageMatchingRule @Inject constructor(private val isLabelsMatchingRule: IsLabelsMatchingRule) {

    /**
     * Method which finds the newest message satisfying rules specified in [listingRule].
     * Falls back to the newest message when none matches.
     */
    operator fun invoke(messages: List<MessageRealm>, listingRule: FolderListingRule): MessageRealm {
        // Sorting newest first makes find return the newest match. messages must not be empty,
        // because the fallback calls first().
        val sortedMessages = messages.sortedByDescending { it.incomingDate }
        return sortedMessages
            .asSequence()
            .filter {
                // Drafts are skipped unless the listing is the draft folder itself.
                val draftAndFolderIsNotDraftFolder = listingRule.id != SystemFolderIdentifier.DRAFT && it.isDraft()
                draftAndFolderIsNotDraftFolder.not()
            }
            .find {
                isLabelsMatchingRule.matchesLabels(it.labels?.map { label -> label.id } ?: emptyList(), listingRule)
            } ?: sortedMessages.first()
    }

    /**
     * A message with null flags counts as not a draft.
     */
    private fun MessageRealm.isDraft() = this.flags?.isDraft() ?: false
}
