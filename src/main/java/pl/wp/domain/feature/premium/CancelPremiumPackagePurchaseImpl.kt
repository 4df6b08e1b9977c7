/*
 * Cancels a purchase by saving its pending-consume record for the logged user with
 * criticalErrorOccurred set. A stored record is reused when one exists, otherwise a default is
 * built, so unseen tokens also get recorded.
 */
package pl.wp.domain.feature.premium

import pl.wp.domain.data.PendingPurchaseConsumeDao
import pl.wp.domain.feature.premium.functions.GetDefaultPurchaseConsume
import pl.wp.domain.feature.user.RequireLoggedUser

class CancelPremiumPackagePurchaseImpl(
    private val pendingPurchaseConsumeDao: PendingPurchaseConsumeDao,
    private val getDefaultPurchaseConsume: GetDefaultPurchaseConsume,
    private val requireLoggedUser: RequireLoggedUser,
) : CancelPremiumPackagePurchase {

    override suspend fun cancelPurchase(purchaseToken: String) {
        val loggedUserId: String = requireLoggedUser()
        // Marking the purchase as critically failed keeps it out of the consumable purchases.
        val pendingPurchaseConsume = pendingPurchaseConsumeDao.getPendingPurchaseConsume(
            userEmail = loggedUserId,
            purchaseToken = purchaseToken,
        )?.copy(criticalErrorOccurred = true) ?: getDefaultPurchaseConsume.createPendingPurchaseConsume(purchaseToken)
            .copy(criticalErrorOccurred = true)

        // The insert runs in both branches, so cancelling the same token twice just writes the
        // already-flagged record again.
        pendingPurchaseConsumeDao.insertPendingPurchase(
            userEmail = loggedUserId,
            purchase = pendingPurchaseConsume,
        )
    }
}
