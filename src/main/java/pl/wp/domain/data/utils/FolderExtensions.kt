package pl.wp.domain.data.utils

import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.domain.data.model.listing.RegularFolderId

/**
 * The result comes from RegularFolderId.validate, so that call decides what happens on invalid
 * input.
 */
val FolderIdentifier.asRegularFolderId: FolderIdentifier
    get() = RegularFolderId.validate(this)
