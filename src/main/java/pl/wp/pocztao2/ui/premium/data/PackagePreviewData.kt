/*
 * Builds AvailablePackage values for the premium package screens, filling every field the caller
 * leaves out from the id string, so several distinct packages can be made from ids alone.
 */
package pl.wp.pocztao2.ui.premium.data

import pl.wp.pocztao2.ui.premium.PremiumPackagesState.AvailablePackage
import pl.wp.pocztao2.ui.premium.PremiumPackagesState.AvailableToPurchase
import pl.wp.pocztao2.ui.premium.PremiumPackagesState.PackageId
import pl.wp.pocztao2.ui.premium.PremiumPackagesState.Price
import pl.wp.pocztao2.ui.premium.PremiumPackagesState.PurchaseAvailability
import java.math.BigDecimal
import java.util.Currency

/**
 * Defaults chain off id: for example, id "3" gives name "package3", price 3.00 PLN and a 3-month
 * period. The price default parses "$id.00", so a non-numeric id needs an explicit price.
 */
fun createAvailablePackage(
    id: String = "1",
    name: String = "package$id",
    price: BigDecimal = BigDecimal("$id.00"),
    currency: Currency = Currency.getInstance("PLN"),
    periodMonths: Int = id.toIntOrNull() ?: id.hashCode(),
    topBadge: String? = null,
    bottomBadge: String? = null,
    purchaseAvailability: PurchaseAvailability = AvailableToPurchase,
): AvailablePackage =
    AvailablePackage(
        PackageId(id),
        name,
        Price(price, currency),
        periodMonths.toUInt(),
        topBadge,
        bottomBadge,
        purchaseAvailability,
        Unit,
    )
