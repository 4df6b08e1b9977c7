package pl.wp.domain.feature.premium

import pl.wp.domain.data.PremiumPackagesDao
import pl.wp.domain.data.model.premium.AccountPremiumPackages
import pl.wp.domain.feature.user.RequireLoggedUser

class GetAccountAvailablePackagesImpl(
    private val premiumPackagesDao: PremiumPackagesDao,
    private val requireLoggedUser: RequireLoggedUser,
) : GetAccountAvailablePackages {

    override suspend fun getAvailablePackages(): AccountPremiumPackages {
        // Only the logged user's packages are read, and the DAO result is returned unchanged.
        return premiumPackagesDao.getAccountAvailablePackages(requireLoggedUser())
    }
}
