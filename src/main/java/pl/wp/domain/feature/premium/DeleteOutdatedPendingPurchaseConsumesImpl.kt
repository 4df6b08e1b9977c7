/*
 * Removes the logged user's pending purchase-consume records through the DAO, passing it a fixed
 * day count.
 */
package pl.wp.domain.feature.premium

import pl.wp.domain.data.PendingPurchaseConsumeDao
import pl.wp.domain.feature.user.RequireLoggedUser

class DeleteOutdatedPendingPurchaseConsumesImpl(
    private val pendingPurchaseConsumeDao: PendingPurchaseConsumeDao,
    private val requireLoggedUser: RequireLoggedUser,
) : DeleteOutdatedPendingPurchaseConsumes {

    /**
     * Sent to the DAO as the days argument on every call and never changed.
     */
    private val retentionDays = 7

    override suspend fun deleteOutdated() {
        pendingPurchaseConsumeDao.deleteOlderPendingPurchases(
            userEmail = requireLoggedUser(),
            days = retentionDays,
        )
    }
}
