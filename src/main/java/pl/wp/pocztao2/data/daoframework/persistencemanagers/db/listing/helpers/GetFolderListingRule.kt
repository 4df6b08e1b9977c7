/*
 * Picks the listing rule for a folder identifier out of a ListingRules set. Main, system and
 * binder identifiers are looked up among the rules already in the set. A user folder instead gets
 * a rule built on the spot, which requires only the label id that the mapper gives for that
 * folder.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.listing.helpers

import pl.wp.data.message.mappers.FolderIdentifierToFolderIdMapper
import pl.wp.domain.data.model.BindersListingRuleMode
import pl.wp.domain.data.model.ClassicBinderIdentifier
import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.domain.data.model.FolderListingRule
import pl.wp.domain.data.model.ListingRules
import pl.wp.domain.data.model.MainFolderIdentifier
import pl.wp.domain.data.model.SimplifiedBinderIdentifier
import pl.wp.domain.data.model.SystemFolderIdentifier
import pl.wp.domain.data.model.UserFolderIdentifier

class GetFolderListingRule(
    private val folderIdentifierToFolderIdMapper: FolderIdentifierToFolderIdMapper,
) {
    fun findListingRule(folderId: FolderIdentifier, listingRules: ListingRules): FolderListingRule {
        // Binder rules are cast to the mode that matches the identifier kind. If the set holds the
        // other mode, the cast throws ClassCastException.
        val rules = when (folderId) {
            is MainFolderIdentifier -> listOf(listingRules.mainFolderListingRule)
            is SystemFolderIdentifier -> listingRules.systemFoldersListingRules
            is ClassicBinderIdentifier -> (listingRules.bindersListingRules as BindersListingRuleMode.Classic).rules
            is SimplifiedBinderIdentifier -> (listingRules.bindersListingRules as BindersListingRuleMode.Simplified).rules
            is UserFolderIdentifier -> return UserFolderListingRule(folderId, folderIdentifierToFolderIdMapper.map(folderId))
        }
        // Uses identity (===), not equals, so the identifier must be the very instance held in a
        // rule. first throws NoSuchElementException when no rule matches.
        return rules.first { it.id === folderId }
    }

    /**
     * Listing rule of a user folder: requires the folder's label and nothing else.
     */
    private class UserFolderListingRule(
        override val id: UserFolderIdentifier,
        labelId: Int,
    ) : FolderListingRule {
        override val allOf = listOf(labelId)
        override val anyOf = emptyList<Int>()
        override val noneOf = emptyList<Int>()
    }
}
