package pl.wp.domain.data.model

/**
 * Implements FolderListingRule for a main-folder id.
 */
data class MainFolderListingRule(
    override val id: MainFolderIdentifier,
    override val allOf: List<Unit>,
    override val anyOf: List<Unit>,
    override val noneOf: List<Unit>,
) : FolderListingRule
