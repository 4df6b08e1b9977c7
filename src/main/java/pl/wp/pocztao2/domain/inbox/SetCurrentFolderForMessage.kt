/*
 * Opens the folder a message belongs to. It takes the folder list once and looks up each folder's
 * listing rule. The first folder whose rule the message's labels satisfy goes to
 * SetCurrentFolderId.
 */
package pl.wp.pocztao2.domain.inbox

import javax.inject.Inject
import kotlinx.coroutines.flow.first
import pl.wp.domain.data.model.listing.RegularFolderId
import pl.wp.domain.feature.folders.ObserveFolders
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.listing.helpers.GetFolderListingRule
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.listing.helpers.IsLabelsMatchingRule
import pl.wp.pocztao2.data.model.pojo.IListingObject
import pl.wp.pocztao2.domain.listing.GetListingRules

class SetCurrentFolderForMessage @Inject constructor(
    private val observeFolders: ObserveFolders,
    private val getListingRules: GetListingRules,
    private val getFolderListingRule: GetFolderListingRule,
    private val isLabelsMatchingRule: IsLabelsMatchingRule,
    private val setCurrentFolderId: SetCurrentFolderId,
) {
    /**
     * Makes the first of the user's folders whose listing rule the message's labels match the
     * current one; with none matching the current folder stays.
     */
    suspend operator fun invoke(message: IListingObject) {
        // A null label list counts as empty, and null entries are dropped before matching.
        val labels = message.labelIds.orEmpty().filterNotNull()
        // Fetched once, before the folders are read, and shared by every folder's rule lookup.
        val listingRules = getListingRules.fetchListingRules()
        // first() takes only the current folder list, and folders are tried in its order. A folder
        // whose rule lookup throws is skipped rather than ending the search.
        observeFolders().first()
            .firstOrNull { folder ->
                runCatching { getFolderListingRule.findListingRule(folder.id, listingRules) }
                    .getOrNull()
                    ?.let { isLabelsMatchingRule.matchesLabels(labels, it) } == true
            }
            ?.let { setCurrentFolderId(RegularFolderId(it.id)) }
    }
}
