/*
 * Holds the Mavericks UI state for choosing and buying a premium package: the account's
 * purchasable packages (loaded asynchronously), an optional promotion, the selected package id,
 * known purchases and the progress of a purchase request. Nested types model each package's price,
 * period and purchase availability, the lifecycle of a purchase, and two error hierarchies.
 */
package pl.wp.pocztao2.ui.premium

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import java.math.BigDecimal
import java.util.Currency
import java.util.Date

data class PremiumPackagesState(
    val accountAvailablePackages: Async<AccountAvailablePackages> = Uninitialized,
    val packagePromotion: PackagePromotion? = null,
    val selectedPackageId: String? = null,
    val packagePurchases: List<PackagePurchase> = emptyList(),
    val packagePurchaseRequest: Async<Unit> = Uninitialized,
) : MavericksState {
    data class AccountAvailablePackages(
        val obfuscatedAccountId: String,
        val availablePackages: List<AvailablePackage>
    )

    data class AvailablePackage(
        val id: PackageId,
        val name: String,
        val price: Price,
        val periodMonths: UInt,
        val topBadge: String?,
        val bottomBadge: String?,
        val purchaseAvailability: PurchaseAvailability,
        val paymentToken: Any
    )

    data class Price(
        val amount: BigDecimal,
        val currency: Currency
    )

    data class PackagePromotion(
        val id: PackageId,
        val text: String,
        val textColorHex: String,
        val backgroundColorsHex: List<String>
    )

    data class PackagePurchase(
        val state: State,
        val packageId: PackageId,
        val packageName: String,
        val purchaseToken: String,
        val timeoutSec: Long,
    ) {
        /**
         * The three states are singletons, so a when over State with these branches is exhaustive.
         */
        sealed class State {
            object Unknown : State()
            object Pending : State()
            object Purchased : State()
        }
    }

    data class NotAvailableToPurchase(
        val availableDate: Date,
    ) : PurchaseAvailability

    object AvailableToPurchase : PurchaseAvailability

    sealed interface PurchaseAvailability

    /**
     * Payment errors need a non-null cause and expose it through the overridden property, whereas
     * purchase errors below allow a null cause.
     */
    sealed class PaymentError(override val cause: Throwable) : Throwable(cause) {
        class PaymentUnavailable(cause: Throwable) : PaymentError(cause)
        class UnknownError(cause: Throwable) : PaymentError(cause)
    }

    sealed class PackagePurchaseError(cause: Throwable?) : Exception(cause) {
        class RetryablePurchaseError(cause: Throwable? = null) : PackagePurchaseError(cause)
        class CriticalPurchaseError(cause: Throwable? = null) : PackagePurchaseError(cause)
    }

    @JvmInline
    value class PackageId(val value: String) {
        /**
         * Reads like a data class toString, so logs show the wrapped string rather than the bare
         * value.
         */
        override fun toString() = "PackageId(value=$value)"
    }
}
