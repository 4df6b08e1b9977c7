/*
 * Tags a FolderIdentifier as a regular folder so it can stand wherever a TypedFolderId is
 * expected.
 */
package pl.wp.domain.data.model.listing

import pl.wp.domain.data.model.FolderIdentifier

@JvmInline
value class RegularFolderId(val identifier: FolderIdentifier) : TypedFolderId {
    companion object {
        fun from(identifier: FolderIdentifier): RegularFolderId = RegularFolderId(identifier)
    }
}
