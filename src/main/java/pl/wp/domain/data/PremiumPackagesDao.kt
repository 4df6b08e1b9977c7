package pl.wp.domain.data

import pl.wp.domain.data.model.premium.AccountPremiumPackages
import pl.wp.domain.data.model.premium.ObfuscatedAccountId
import pl.wp.domain.data.model.premium.PromotePremiumPackageConfig

/**
 * Dao for managing premium packages.
 */
interface PremiumPackagesDao {

    /**
     * Consumes the purchase of the premium package.
     * @param packageName The name of the package.
     * @param packageId The ID of the package.
     * @param purchaseToken The purchase token of the package.
     */
    suspend fun consumePremiumPackagePurchase(
        packageName: String,
        packageId: String,
        purchaseToken: String,
    )

    /**
     * Gets the premium packages available to the account of [userEmail].
     */
    suspend fun getAccountAvailablePackages(
        userEmail: String,
    ): AccountPremiumPackages

    /**
     * Gets the obfuscated id of the account of [userEmail].
     */
    suspend fun getObfuscatedAccountId(
        userEmail: String,
    ): ObfuscatedAccountId

    /**
     * Gets the config of promoting a premium package to users whose premium ends soon.
     */
    suspend fun getPromotePremiumPackageConfig(): PromotePremiumPackageConfig
}
