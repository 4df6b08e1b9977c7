package pl.wp.domain.data.model

/**
 * Numeric label id of the mail service; the listing rules are sets of these.
 */
typealias FolderType = Int

/**
 * Which messages a folder lists: those with all of [allOf], at least one of [anyOf] (when not
 * empty) and none of [noneOf].
 */
interface FolderListingRule {
    val id: FolderIdentifier
    val allOf: List<FolderType>
    val anyOf: List<FolderType>
    val noneOf: List<FolderType>
}
