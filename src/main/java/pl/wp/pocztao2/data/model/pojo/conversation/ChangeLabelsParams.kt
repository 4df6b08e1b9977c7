/*
 * Describes a label change for listing objects: the folder they go to and the folder they come
 * from, which may be left undefined.
 */
package pl.wp.pocztao2.data.model.pojo.conversation

import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.pocztao2.data.model.pojo.IListingObject

data class ChangeLabelsParams(
    val listingObjects: List<IListingObject>,
    val targetFolderId: FolderIdentifier,
    val sourceFolderId: SourceFolder,
) {
    // listingObjects take no part in equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangeLabelsParams) return false
        if (targetFolderId != other.targetFolderId) return false
        if (sourceFolderId != other.sourceFolderId) return false
        return true
    }

    /**
     * Hashes only the two folder fields, matching equals, so params that compare equal also share
     * a hash.
     */
    override fun hashCode(): Int = targetFolderId.hashCode() * 31 + sourceFolderId.hashCode()

    sealed interface SourceFolder {
        // Only a RegularFolder yields an identifier; Undefined gives null.
        val folderIdentifier: FolderIdentifier? get() = (this as? RegularFolder)?.id

        data object Undefined : SourceFolder

        data class RegularFolder(val id: FolderIdentifier) : SourceFolder
    }
}
