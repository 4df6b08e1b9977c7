/*
 * Decides folder membership from a message's labels, using the listing rules current at the time
 * of the call.
 */
package pl.wp.pocztao2.domain.listing

import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.listing.helpers.GetFolderListingRule
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.listing.helpers.IsLabelsMatchingRule
import pl.wp.pocztao2.data.model.pojo.messages.IMessage

class IsMessageInFolderImpl(
    private val isLabelsMatchingRule: IsLabelsMatchingRule,
    private val getFolderListingRule: GetFolderListingRule,
    private val getListingRules: GetListingRules,
) : IsMessageInFolder {

    /**
     * Null, empty or all-null labels yield false before the rules are fetched; otherwise the
     * folder's rule is looked up in the freshly fetched rules.
     */
    override suspend fun isInFolder(message: IMessage, folderId: FolderIdentifier): Boolean =
        message.labels
            ?.filterNotNull()
            ?.takeIf { it.isNotEmpty() }
            ?.let { labels ->
                val rule = getFolderListingRule.findListingRule(
                    folderId,
                    getListingRules.fetchListingRules()
                )

                // The result is the label match against that rule.
                isLabelsMatchingRule.matchesLabels(labels, rule)
            } ?: false
}
