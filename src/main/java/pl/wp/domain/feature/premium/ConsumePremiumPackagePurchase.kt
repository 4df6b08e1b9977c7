package pl.wp.domain.feature.premium

import pl.wp.domain.data.model.premium.ObfuscatedAccountId
import pl.wp.domain.data.model.premium.PremiumPackageId

interface ConsumePremiumPackagePurchase {
    suspend fun consumePurchase(request: Request)

    /**
     * Errors that occur while consuming a purchase of a premium package.
     * A [CriticalError] means that further attempts to consume the purchase make no sense,
     * while a [RetryableError], such as [NoConnectionError], means that the consumption may be retried.
     */
    sealed class Error(cause: Throwable) : Throwable(cause) {
        open class RetryableError(cause: Throwable) : Error(cause)
        class CriticalError(cause: Throwable) : Error(cause)
        // This extends RetryableError, so any handler catching RetryableError also covers lost
        // connections.
        class NoConnectionError(cause: Throwable) : RetryableError(cause)
    }

    data class Request(
        val obfuscatedAccountId: ObfuscatedAccountId?,
        val packageName: String,
        val packageId: PremiumPackageId,
        val purchaseToken: String,
    )
}
