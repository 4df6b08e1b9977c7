/*
 * Merges one account premium package with its store product into a single screen-state package.
 * Name, price, currency and payment token come from the product, while period, badges and purchase
 * availability come from the package.
 */
package pl.wp.pocztao2.ui.premium.mapper

import pl.wp.domain.data.model.premium.PremiumPackage
import pl.wp.pocztao2.services.payments.Product
import pl.wp.pocztao2.ui.premium.PremiumPackagesState

class CreateAvailablePackage {

    fun create(
        premiumPackage: PremiumPackage,
        product: Product
    ): PremiumPackagesState.AvailablePackage =
        with(premiumPackage) {
            PremiumPackagesState.AvailablePackage(
                id = PremiumPackagesState.PackageId(id.id),
                name = product.name,
                price = PremiumPackagesState.Price(
                    amount = product.price,
                    currency = product.currency
                ),
                periodMonths = duration.monthCount,
                topBadge = topBadge,
                bottomBadge = bottomBadge,
                purchaseAvailability = when (val availability = purchaseAvailability) {
                    is PremiumPackage.AvailableToPurchase -> {
                        PremiumPackagesState.AvailableToPurchase
                    }

                    is PremiumPackage.NotAvailableToPurchase -> {
                        // The date from which the package can be bought is carried over unchanged,
                        // so the screen can show it.
                        PremiumPackagesState.NotAvailableToPurchase(
                            availableDate = availability.availableDate
                        )
                    }
                },
                paymentToken = product.paymentToken
            )
        }
}
