package pl.wp.domain.feature.premium

import pl.wp.domain.data.PremiumPackagesDao
import pl.wp.domain.data.model.premium.ObfuscatedAccountId
import pl.wp.domain.feature.user.RequireLoggedUser

class GetObfuscatedAccountIdImpl(
    private val premiumPackagesDao: PremiumPackagesDao,
    private val requireLoggedUser: RequireLoggedUser
) : GetObfuscatedAccountId {

    override suspend fun getObfuscatedAccountId(): ObfuscatedAccountId {
        val user = requireLoggedUser()
        // The DAO is called only after requireLoggedUser returns, so it always receives the
        // logged-in user.
        return premiumPackagesDao.getObfuscatedAccountId(user)
    }
}
