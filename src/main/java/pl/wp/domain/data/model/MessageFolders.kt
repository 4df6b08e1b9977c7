package pl.wp.domain.data.model

import pl.wp.domain.data.model.listing.MailId

/**
 * Pairs one mail id with its folder list. Nothing prevents an empty set.
 */
data class MessageFolders(
    val mailId: MailId,
    val folderIds: Set<FolderIdentifier>,
)
