package pl.wp.pocztao2.ui.fragment

import pl.wp.pocztao2.ui.listing.inbox.InboxState

/**
 * Referencja do wlasciwosci `folderId` w [InboxState].
 */
internal object FolderIdGetter {
    /**
     * Property reference that lets callers select only folderId from InboxState.
     */
    val instance = InboxState::folderId
}
