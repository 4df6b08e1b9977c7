/*
 * Builds the list of packages the account can buy by pairing each premium package with the store
 * product that has the same id. Packages with no matching product are left out, and the list keeps
 * the account's package order.
 */
package pl.wp.pocztao2.ui.premium.mapper

import pl.wp.domain.data.model.premium.AccountPremiumPackages
import pl.wp.pocztao2.services.payments.Product
import pl.wp.pocztao2.ui.premium.PremiumPackagesState

class AccountAvailablePackagesEntityToStateMapper(
    private val createAvailablePackage: CreateAvailablePackage
) {

    fun mapAvailablePackages(
        accountPackages: AccountPremiumPackages,
        products: List<Product>
    ): PremiumPackagesState.AccountAvailablePackages {
        // associateBy keeps the last product for a repeated id, so duplicate product ids leave
        // only one candidate per id.
        val productsById = products.associateBy { it.id }

        return with(accountPackages) {
            PremiumPackagesState.AccountAvailablePackages(
                obfuscatedAccountId = obfuscatedAccountId,
                availablePackages = accountPackages.premiumPackages
                    .mapNotNull { premiumPackage ->
                        productsById[premiumPackage.id.id]
                            ?.let {
                                createAvailablePackage.create(
                                    premiumPackage = premiumPackage,
                                    product = it
                                )
                            }
                    }
            )
        }
    }
}
