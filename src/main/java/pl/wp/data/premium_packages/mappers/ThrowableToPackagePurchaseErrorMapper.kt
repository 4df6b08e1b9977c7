/*
 * Sorts any Throwable from consuming a package purchase into one of three domain error kinds and
 * keeps the original as cause. NoConnectionException gives NoConnectionError, and
 * PurchaseRetryableException gives RetryableError. Every other throwable becomes CriticalError,
 * including unrelated runtime exceptions.
 */
package pl.wp.data.premium_packages.mappers

import pl.wp.data.base.exceptions.NoConnectionException
import pl.wp.data.base.exceptions.PurchaseRetryableException
import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.feature.premium.ConsumePremiumPackagePurchase

class ThrowableToPackagePurchaseErrorMapper :
    BaseMapper<Throwable, ConsumePremiumPackagePurchase.Error>() {
    override fun map(
        data: Throwable
    ): ConsumePremiumPackagePurchase.Error =
        when (data) {
            is NoConnectionException ->
                ConsumePremiumPackagePurchase.Error.NoConnectionError(cause = data)
            is PurchaseRetryableException ->
                ConsumePremiumPackagePurchase.Error.RetryableError(cause = data)
            else -> ConsumePremiumPackagePurchase.Error.CriticalError(cause = data)
        }
}
