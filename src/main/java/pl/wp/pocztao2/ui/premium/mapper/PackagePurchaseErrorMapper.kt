/*
 * Sorts purchase failures into two kinds for the screen. Only the retryable consume error counts
 * as retryable; every other throwable, including other consume errors, is treated as critical.
 */
package pl.wp.pocztao2.ui.premium.mapper

import pl.wp.domain.feature.premium.ConsumePremiumPackagePurchase
import pl.wp.pocztao2.data.base.Mapper
import pl.wp.pocztao2.ui.premium.PremiumPackagesState

class PackagePurchaseErrorMapper :
    Mapper<Throwable, PremiumPackagesState.PackagePurchaseError> {

    override fun map(from: Throwable): PremiumPackagesState.PackagePurchaseError {
        // The original throwable is kept inside either result, so its details are still available
        // later.
        return when (from) {
            is ConsumePremiumPackagePurchase.Error.RetryableError -> PremiumPackagesState.PackagePurchaseError.RetryablePurchaseError(from)
            else -> PremiumPackagesState.PackagePurchaseError.CriticalPurchaseError(from)
        }
    }
}
