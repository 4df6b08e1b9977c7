package pl.wp.domain.data.utils

import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.domain.data.model.listing.RegularFolderId

/**
 * Wraps the identifier as the typed id of a regular folder.
 */
val FolderIdentifier.asRegularFolderId: RegularFolderId
    get() = RegularFolderId(this)

/**
 * The identifier as a plain [FolderIdentifier], whatever kind of folder it names.
 */
fun FolderIdentifier.toFolderIdentifier(): FolderIdentifier = this
