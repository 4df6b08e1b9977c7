/*
 * Turns a source folder into its allOf, anyOf and noneOf rule lists. An undefined source has no
 * folder id to look up, so it gets three empty lists. A regular folder gets the lists of the
 * listing rule that GetFolderListingRule returns for its id.
 */
package pl.wp.data.message.functions

import javax.inject.Inject
import pl.wp.data.listing_rules.functions.GetFolderListingRule
import pl.wp.data.message.local.SourceFolderRules
import pl.wp.domain.data.model.FolderListingRule
import pl.wp.domain.data.model.ListingRules
import pl.wp.domain.data.model.SourceFolder

class GetSourceFolderRules @Inject constructor(
    private val getFolderListingRule: GetFolderListingRule,
) {
    fun resolve(
        sourceFolder: SourceFolder,
        listingRules: ListingRules,
    ) = when (sourceFolder) {
        SourceFolder.Undefined -> SourceFolderRules(
            allOf = emptyList(),
            anyOf = emptyList(),
            noneOf = emptyList()
        )

        is SourceFolder.RegularFolder -> getFolderListingRule(sourceFolder.id, listingRules)
            .let { toSourceFolderRules(it) }
    }

    /**
     * The arguments are positional, so this relies on SourceFolderRules declaring allOf, anyOf and
     * noneOf in that order.
     */
    private fun toSourceFolderRules(
        folderListingRule: FolderListingRule,
    ) = SourceFolderRules(
        folderListingRule.allOf,
        folderListingRule.anyOf,
        folderListingRule.noneOf
    )
}
