package pl.wp.domain.feature.folders

import pl.wp.domain.data.model.ListingSettings

/**
 * Moves the user off the current folder when new listing settings no longer show it.
 */
interface ChangeCurrentFolderIdIfNeeded {
    suspend operator fun invoke(listingSettings: ListingSettings)
}
