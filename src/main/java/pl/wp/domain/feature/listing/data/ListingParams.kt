/*
 * Holds listing parameters: a folder identifier and an offset size.
 */
package pl.wp.domain.feature.listing.data

import pl.wp.domain.data.model.FolderIdentifier

data class ListingParams(
    val folderIdentifier: FolderIdentifier,
    val offsetSize: Int,
) {

    init {
        // Zero or negative sizes throw IllegalArgumentException at construction.
        require(offsetSize > 0) { "Offset size must be positive number" }
    }
}
