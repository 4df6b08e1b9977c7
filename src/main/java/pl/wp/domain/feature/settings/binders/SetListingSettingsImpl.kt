/*
 * Saves listing settings for the user returned by requireLoggedUser, then passes the same settings
 * to changeCurrentFolderIdIfNeeded, with both steps inside clearUserOnForceLogout.executeOrLogout.
 */
package pl.wp.domain.feature.settings.binders

import pl.wp.domain.data.ListingRulesDao
import pl.wp.domain.data.model.ListingSettings
import pl.wp.domain.feature.folders.ChangeCurrentFolderIdIfNeeded
import pl.wp.domain.feature.user.ClearUserOnForceLogout
import pl.wp.domain.feature.user.RequireLoggedUser

class SetListingSettingsImpl(
    private val listingRulesDao: ListingRulesDao,
    private val requireLoggedUser: RequireLoggedUser,
    private val clearUserOnForceLogout: ClearUserOnForceLogout,
    private val changeCurrentFolderIdIfNeeded: ChangeCurrentFolderIdIfNeeded

) : SetListingSettings {

    override suspend fun updateSettings(listingSettings: ListingSettings) {
        clearUserOnForceLogout.executeOrLogout {
            listingRulesDao.saveListingRules(requireLoggedUser.invoke(), listingSettings)
            // This runs only after saveListingRules returns without throwing, so the folder check
            // sees the settings that were just saved.
            changeCurrentFolderIdIfNeeded.invoke(listingSettings)
        }
    }
}
