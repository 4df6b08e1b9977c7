/*
 * Groups the listing rules for the main folder, binders and system folders.
 */
package pl.wp.domain.data.model

data class ListingRules(
    val mainFolderListingRule: MainFolderListingRule,
    val bindersListingRules: BindersListingRuleMode,
    val systemFoldersListingRules: List<SystemFolderListingRule>,
)
