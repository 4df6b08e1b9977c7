/*
 * Consumes a purchased premium package for the logged-in user and keeps a per-user record of
 * failed consume attempts. consumePurchase quietly stops if no user is logged in, the feature is
 * off or the account id does not match. Otherwise it consumes the token, then clears its pending
 * record and refreshes premium status. Most failures raise the record's attempt count and rethrow,
 * escalating a retryable failure to CriticalError at the retry limit.
 */
package pl.wp.domain.feature.premium

import java.util.concurrent.CancellationException
import pl.wp.domain.data.PendingPurchaseConsumeDao
import pl.wp.domain.data.PremiumPackagesDao
import pl.wp.domain.data.model.premium.PendingPurchaseConsume
import pl.wp.domain.feature.premium.functions.GetDefaultPurchaseConsume
import pl.wp.domain.feature.premium.functions.isRetryLimitReached
import pl.wp.domain.feature.premium_status.RefreshPremiumStatus
import pl.wp.domain.feature.user.GetLoggedUserEmail
import pl.wp.domain.system.Logger

class ConsumePremiumPackagePurchaseImpl(
    private val premiumPackagesDao: PremiumPackagesDao,
    private val purchaseConsumeDao: PendingPurchaseConsumeDao,
    private val getDefaultPurchaseConsume: GetDefaultPurchaseConsume,
    private val refreshPremiumStatus: RefreshPremiumStatus,
    private val getLoggedUserEmail: GetLoggedUserEmail,
    private val isPremiumFeatureEnabled: IsPremiumFeatureEnabled,
    private val logger: Logger
) : ConsumePremiumPackagePurchase {
    override suspend fun consumePurchase(request: ConsumePremiumPackagePurchase.Request) {
        // The checks only return early; errors from them surface as RetryableError or
        // NoConnectionError via runWrappingInRetryableError.
        val userEmail = getUserEmail() ?: return
        if (!isFeatureEnabled()) return
        if (!accountIdMatchCurrentUser(userEmail, request)) return

        consumePremiumPackagePurchase(request, userEmail)
        // Reached only when consuming succeeded, because every failure path of the previous step
        // ends in a throw.
        deletePendingPurchaseConsumes(userEmail, request)
    }

    // A request without an account id matches any user
    private suspend fun accountIdMatchCurrentUser(
        userEmail: String,
        request: ConsumePremiumPackagePurchase.Request
    ): Boolean = runWrappingInRetryableError {
        request.obfuscatedAccountId ?: return@runWrappingInRetryableError true

        val storedId = premiumPackagesDao.getObfuscatedAccountId(userEmail)

        // If nothing is stored for the user, null differs from the request's id, so the purchase
        // is skipped.
        storedId == request.obfuscatedAccountId
    }

    private suspend fun consumePremiumPackagePurchase(
        request: ConsumePremiumPackagePurchase.Request,
        userEmail: String
    ) = try {
        premiumPackagesDao.consumePremiumPackagePurchase(
            request.packageName,
            request.packageId.id,
            request.purchaseToken
        )
    } catch (t: Throwable) {
        // Lost connection and cancellation propagate without counting an attempt; every other
        // failure is recorded.
        when (t) {
            is ConsumePremiumPackagePurchase.Error.NoConnectionError, is CancellationException -> throw t
            else -> upsertPendingPurchaseConsume(userEmail, t, request.purchaseToken)
        }
    }

    private suspend fun deletePendingPurchaseConsumes(
        userEmail: String,
        request: ConsumePremiumPackagePurchase.Request
    ) {
        try {
            purchaseConsumeDao.consumePendingPurchases(
                userEmail = userEmail,
                purchaseTokens = listOf(request.purchaseToken)
            )
            // Runs only after the pending record is cleared; failures here are just logged because
            // the purchase itself is already consumed.
            refreshPremiumStatus.refresh()
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            logger.log(t)
        }
    }

    private suspend fun getUserEmail(): String? {
        return runWrappingInRetryableError { getLoggedUserEmail() }
    }

    private suspend fun isFeatureEnabled(): Boolean {
        return runWrappingInRetryableError { isPremiumFeatureEnabled() }
    }

    /**
     * Turns any failure except lost connection or cancellation into RetryableError, so callers see
     * a small set of error types.
     */
    private suspend fun <T> runWrappingInRetryableError(action: suspend () -> T): T {
        return try {
            action()
        } catch (t: Throwable) {
            when (t) {
                is ConsumePremiumPackagePurchase.Error.NoConnectionError, is CancellationException -> throw t
                else -> throw ConsumePremiumPackagePurchase.Error.RetryableError(t)
            }
        }
    }

    private suspend fun upsertPendingPurchaseConsume(
        userEmail: String,
        throwable: Throwable,
        purchaseToken: String,
    ) {
        // A token with no stored record starts from the default record.
        val purchaseConsume = purchaseConsumeDao.getPendingPurchaseConsume(
            userEmail = userEmail,
            purchaseToken = purchaseToken
        ) ?: getDefaultPurchaseConsume.createPendingPurchaseConsume(
            purchaseToken = purchaseToken
        )
        // E.g. a stored record with 2 attempts is saved with 3; any failure not already a
        // RetryableError is flagged critical.
        val updatedPurchaseConsume = purchaseConsume.copy(
            consumeAttempts = purchaseConsume.consumeAttempts + 1,
            criticalErrorOccurred = throwable !is ConsumePremiumPackagePurchase.Error.RetryableError
        )

        purchaseConsumeDao.insertPendingPurchase(userEmail, updatedPurchaseConsume)

        // A retryable failure that reaches the retry limit is rethrown as CriticalError; other
        // failures are rethrown unchanged.
        throw if (throwable is ConsumePremiumPackagePurchase.Error.RetryableError &&
            updatedPurchaseConsume.isRetryLimitReached()
        ) {
            ConsumePremiumPackagePurchase.Error.CriticalError(throwable)
        } else {
            throwable
        }
    }
}
