/*
 * Keeps the inbox's chosen folder valid after the listing settings change. It reads
 * CurrentFolderIdStore and works out which main folder the selected binders mode uses. It writes
 * that main folder back only when the chosen folder would now be hidden.
 */
package pl.wp.pocztao2.domain.inbox

import javax.inject.Inject
import pl.wp.domain.data.model.BindersModeId
import pl.wp.domain.data.model.ClassicBinderIdentifier
import pl.wp.domain.data.model.ListingSettings
import pl.wp.domain.data.model.MainFolderIdentifier
import pl.wp.domain.data.model.SimplifiedBinderIdentifier
import pl.wp.domain.data.model.listing.RegularFolderId
import pl.wp.domain.feature.folders.ChangeCurrentFolderIdIfNeeded

class ChangeCurrentFolderIdIfNeededImpl @Inject constructor(
    private val store: CurrentFolderIdStore,
) : ChangeCurrentFolderIdIfNeeded {

    /**
     * A main folder or binder that the new settings don't show gives way to the main folder of
     * the new binders mode; other folders stay.
     */
    override suspend fun invoke(listingSettings: ListingSettings) {
        // A null id, or an app-only id such as the outbox, returns here and leaves the store
        // untouched.
        val identifier = (store.folderId.value as? RegularFolderId)?.identifier ?: return
        val mainFolder = when (listingSettings.selectedBinderModeId) {
            BindersModeId.CLASSIC -> MainFolderIdentifier.RECEIVED
            BindersModeId.SIMPLIFIED -> MainFolderIdentifier.SIMPLIFIED_MAIN
        }
        // Example: a classic binder while SIMPLIFIED is selected is not shown, so the store
        // becomes SIMPLIFIED_MAIN. A disabled classic binder is replaced the same way, while
        // system and user folders fall into else and stay.
        val shown = when (identifier) {
            is MainFolderIdentifier -> identifier == mainFolder
            is ClassicBinderIdentifier -> listingSettings.selectedBinderModeId == BindersModeId.CLASSIC &&
                listingSettings.classicBindersState.any { it.id == identifier && it.enabled }
            is SimplifiedBinderIdentifier -> listingSettings.selectedBinderModeId == BindersModeId.SIMPLIFIED
            else -> true
        }
        if (!shown) store.folderId.value = RegularFolderId(mainFolder)
    }
}
