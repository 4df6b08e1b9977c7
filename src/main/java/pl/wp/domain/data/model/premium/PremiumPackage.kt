/*
 * Describes one premium package: its id, its duration in whole months, whether it can be bought
 * now or only from a given date, and optional top and bottom badge texts.
 */
package pl.wp.domain.data.model.premium

import java.util.Date

data class PremiumPackage(
    val id: PremiumPackageId,
    val duration: Months,
    val purchaseAvailability: PurchaseAvailability,
    val topBadge: String?,
    val bottomBadge: String?,
) {
    @JvmInline
    value class Months(val monthCount: UInt) {
        init {
            // Rejects zero, so creating Months(0u) throws IllegalArgumentException and any
            // existing Months value holds at least one month.
            require(monthCount > 0u)
        }
    }

    sealed interface PurchaseAvailability

    data object AvailableToPurchase : PurchaseAvailability

    data class NotAvailableToPurchase(
        val availableDate: Date,
    ) : PurchaseAvailability
}
