/*
 * Turns store purchase details into the screen's purchase state. The purchase state is translated
 * case by case, the product id becomes the package id, and each result carries the same fixed
 * timeout.
 */
package pl.wp.pocztao2.ui.premium.mapper

import pl.wp.pocztao2.data.base.BaseMapper
import pl.wp.pocztao2.services.payments.PurchaseDetails
import pl.wp.pocztao2.services.payments.PurchaseState
import pl.wp.pocztao2.ui.premium.PremiumPackagesState

class PackagePurchaseEntityToStateMapper :
    BaseMapper<PurchaseDetails, PremiumPackagesState.PackagePurchase> {

    /**
     * Timeout in seconds given to every mapped purchase; it does not depend on the purchase
     * details.
     */
    private val timeout: Long = 60L

    override fun map(from: PurchaseDetails): PremiumPackagesState.PackagePurchase {
        return PremiumPackagesState.PackagePurchase(
            state = when (from.state) {
                PurchaseState.PENDING -> PremiumPackagesState.PackagePurchase.State.Pending
                PurchaseState.COMPLETED -> PremiumPackagesState.PackagePurchase.State.Purchased
                PurchaseState.UNKNOWN -> PremiumPackagesState.PackagePurchase.State.Unknown
            },
            packageId = PremiumPackagesState.PackageId(from.productId),
            packageName = from.packageName,
            purchaseToken = from.purchaseToken,
            timeoutSec = timeout
        )
    }
}
