/*
 * Converts folder ids into SourceFolderRules for local queries. For each id it looks up that
 * folder's listing rule within the given listing rules and copies its allOf, anyOf and noneOf.
 * Results come back in the order of the input ids.
 */
package pl.wp.pocztao2.data.daoframework.dao.conversation.mappers

import pl.wp.data.message.local.SourceFolderRules
import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.domain.data.model.FolderListingRule
import pl.wp.domain.data.model.ListingRules
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.listing.helpers.GetFolderListingRule

class GetSourceFolderRules(
    private val getFolderListingRule: GetFolderListingRule
) {
    fun toSourceFolderRules(folderListingRule: FolderListingRule): SourceFolderRules =
        SourceFolderRules(folderListingRule.allOf, folderListingRule.anyOf, folderListingRule.noneOf)


    fun mapFolderRules(folderIds: List<FolderIdentifier>, listingRules: ListingRules): List<SourceFolderRules> =
        folderIds.map { toSourceFolderRules(getFolderListingRule.findListingRule(it, listingRules)) }
}
