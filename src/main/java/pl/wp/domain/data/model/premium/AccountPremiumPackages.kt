/*
 * Pairs an account identifier string with the list of premium packages offered to that account.
 */
package pl.wp.domain.data.model.premium

data class AccountPremiumPackages(
    val obfuscatedAccountId: String,
    val premiumPackages: List<PremiumPackage>,
)
