/*
 * Loads the listing settings of the user returned by requireLoggedUser through the listing-rules
 * DAO, with the lookup wrapped by clearUserOnForceLogout.
 */
package pl.wp.domain.feature.settings.binders

import pl.wp.domain.data.ListingRulesDao
import pl.wp.domain.feature.user.ClearUserOnForceLogout
import pl.wp.domain.feature.user.RequireLoggedUser

class GetListingSettingsImpl(
    private val listingRulesDao: ListingRulesDao,
    private val requireLoggedUser: RequireLoggedUser,
    private val clearUserOnForceLogout: ClearUserOnForceLogout
) : GetListingSettings {

    /**
     * The user lookup sits inside the wrapper block, so executeOrLogout covers it as well as the
     * DAO read.
     */
    override suspend fun loadSettings() = clearUserOnForceLogout.executeOrLogout {
        listingRulesDao.getListingRules(requireLoggedUser())
    }
}
