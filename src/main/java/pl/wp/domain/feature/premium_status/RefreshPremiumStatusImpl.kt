/*
 * Refreshes the logged user's stored premium status through the DAO.
 */
package pl.wp.domain.feature.premium_status

import pl.wp.domain.data.PremiumStatusDao
import pl.wp.domain.feature.user.ClearUserOnForceLogout
import pl.wp.domain.feature.user.RequireLoggedUser

class RefreshPremiumStatusImpl(
    private val premiumStatusDao: PremiumStatusDao,
    private val requireLoggedUser: RequireLoggedUser,
    private val clearUserOnForceLogout: ClearUserOnForceLogout,
) : RefreshPremiumStatus {
    override suspend fun refresh() {
        // The user is looked up inside the block passed to executeOrLogout, so both the lookup and
        // the DAO refresh run under it.
        clearUserOnForceLogout.executeOrLogout {
            premiumStatusDao.refreshPremiumStatus(requireLoggedUser())
        }
    }
}
