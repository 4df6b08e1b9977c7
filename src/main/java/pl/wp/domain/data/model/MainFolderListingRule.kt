/*
 * A FolderListingRule keyed by a main folder id, with allOf, anyOf and noneOf lists of folder
 * types.
 */
package pl.wp.domain.data.model

data class MainFolderListingRule(
    override val id: MainFolderIdentifier,
    override val allOf: List<FolderType>,
    override val anyOf: List<FolderType>,
    override val noneOf: List<FolderType>,
) : FolderListingRule
