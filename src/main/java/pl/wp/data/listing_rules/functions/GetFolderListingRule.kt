/*
 * Resolves the listing rule that applies to one folder, choosing the lookup by the kind of
 * identifier it receives. Main, system and binder identifiers are matched by id against the rules
 * already held in ListingRules, while user folders get a rule built on the spot from the mapped
 * folder id. Binder lookups need ListingRules to be in the binders mode that matches the
 * identifier, Classic or Simplified, or the cast throws ClassCastException.
 */
package pl.wp.data.listing_rules.functions

import pl.wp.data.message.mappers.FolderIdentifierToFolderIdMapper
import pl.wp.domain.data.model.BindersListingRuleMode
import pl.wp.domain.data.model.ClassicBinderIdentifier
import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.domain.data.model.FolderListingRule
import pl.wp.domain.data.model.ListingRules
import pl.wp.domain.data.model.MainFolderIdentifier
import pl.wp.domain.data.model.MainFolderListingRule
import pl.wp.domain.data.model.SimplifiedBinderIdentifier
import pl.wp.domain.data.model.SystemFolderIdentifier
import pl.wp.domain.data.model.SystemFolderListingRule
import pl.wp.domain.data.model.UserFolderIdentifier

class GetFolderListingRule(
    private val folderIdentifierToFolderIdMapper: FolderIdentifierToFolderIdMapper
) {

    operator fun invoke(folderId: FolderIdentifier, listingRules: ListingRules): FolderListingRule {
        return when (folderId) {
            is MainFolderIdentifier -> listOf(listingRules.mainFolderListingRule).first { it.id == folderId }

            is SystemFolderIdentifier -> listingRules.systemFoldersListingRules.first { it.id == folderId }

            is ClassicBinderIdentifier -> {
                (listingRules.bindersListingRules as BindersListingRuleMode.Classic)
                    .rules
                    .first { it.id == folderId }
            }

            is SimplifiedBinderIdentifier -> {
                (listingRules.bindersListingRules as BindersListingRuleMode.Simplified)
                    .rules
                    .first { it.id == folderId }
            }

            is UserFolderIdentifier -> {
                // User folders have no stored rule, so one is built here: it lists the messages
                // with the mapped folder id as label, with no anyOf or noneOf labels.
                UserFolderListingRule(
                    id = folderId,
                    label = folderIdentifierToFolderIdMapper.map(folderId)
                )
            }
        }
    }

    private class UserFolderListingRule(
        override val id: UserFolderIdentifier,
        label: Int
    ) : FolderListingRule {

        override val allOf: List<Int> = listOf(label)

        override val anyOf: List<Int> = emptyList()

        override val noneOf: List<Int> = emptyList()
    }
}
