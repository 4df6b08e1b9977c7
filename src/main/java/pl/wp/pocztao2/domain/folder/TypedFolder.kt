package pl.wp.pocztao2.domain.folder

import pl.wp.domain.data.model.Folder
import pl.wp.domain.data.model.listing.AppOnlyFolderId
import pl.wp.domain.data.model.listing.RegularFolderId
import pl.wp.domain.data.model.listing.TypedFolderId

/** A folder as the app lists it: one of the mailbox's folders, or the app's outbox. */
sealed interface TypedFolder

data class RegularFolder(val folder: Folder) : TypedFolder

/** The drafts being sent, with how many wait and how many failed. */
data class OutboxFolder(
    val pendingMessagesCount: Int,
    val failedMessagesCount: Int,
) : TypedFolder {
    val id: TypedFolderId get() = AppOnlyFolderId.OUTBOX
}

fun TypedFolder.toTypedFolderId(): TypedFolderId = when (this) {
    is RegularFolder -> RegularFolderId(folder.id)
    is OutboxFolder -> id
}
