package pl.wp.domain.feature.premium

import pl.wp.domain.data.model.premium.PremiumPackageId

interface GetAccountAvailablePackages {
    /**
     * Returns the premium package ids stored for the logged user.
     */
    suspend fun getAvailablePackages(): List<PremiumPackageId>
}
