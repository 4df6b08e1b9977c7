/*
 * Picks the logged user's pending-consume records that may still be consumed, building a default
 * record for each requested token the DAO has none for.
 */
package pl.wp.domain.feature.premium

import pl.wp.domain.data.PendingPurchaseConsumeDao
import pl.wp.domain.data.model.premium.PendingPurchaseConsume
import pl.wp.domain.feature.premium.functions.GetDefaultPurchaseConsume
import pl.wp.domain.feature.premium.functions.isRetryLimitReached
import pl.wp.domain.feature.user.RequireLoggedUser

class GetConsumablePendingPurchasesImpl(
    private val pendingPurchaseConsumeDao: PendingPurchaseConsumeDao,
    private val getDefaultPurchaseConsume: GetDefaultPurchaseConsume,
    private val requireLoggedUser: RequireLoggedUser,
) : GetConsumablePendingPurchases {

    /**
     * Output follows the order of purchaseTokens: for A, B, C with stored A (critically failed)
     * and C, A is dropped, B gets a default, and B, C stay unless at the retry limit.
     */
    override suspend fun getConsumable(purchaseTokens: List<String>): List<PendingPurchaseConsume> {
        val loggedUserId: String = requireLoggedUser()
        // Purchases that failed critically or ran out of consume retries are skipped.
        return pendingPurchaseConsumeDao.getPendingPurchaseConsumes(loggedUserId, purchaseTokens)
            .associateBy { it.purchaseToken }
            .let { tokenPurchaseMap -> purchaseTokens.map { tokenPurchaseMap[it] ?: getDefaultPurchaseConsume.createPendingPurchaseConsume(it) } }
            .filterNot { it.criticalErrorOccurred || it.isRetryLimitReached() }
    }
}
