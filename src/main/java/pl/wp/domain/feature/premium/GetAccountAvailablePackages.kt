package pl.wp.domain.feature.premium

import pl.wp.domain.data.model.premium.AccountPremiumPackages

interface GetAccountAvailablePackages {
    /**
     * Returns the premium packages stored for the logged user, with the user's obfuscated account id.
     */
    suspend fun getAvailablePackages(): AccountPremiumPackages
}
