package pl.wp.domain.data

import pl.wp.domain.data.model.premium.PendingPurchaseConsume

/**
 * Access to pending purchases data.
 */
interface PendingPurchaseConsumeDao {

    /**
     * Inserts a pending purchase.
     * @param purchase The pending purchase to insert.
     */
    suspend fun insertPendingPurchase(
        userEmail: String,
        purchase: PendingPurchaseConsume,
    )

    /**
     * Gets a pending purchase.
     * @param purchaseToken The token of the pending purchase to get.
     */
    suspend fun getPendingPurchaseConsume(
        userEmail: String,
        purchaseToken: String,
    ): PendingPurchaseConsume?

    /**
     * Gets the pending purchases stored for the given tokens.
     * @param purchaseTokens The tokens of the pending purchases to get.
     */
    suspend fun getPendingPurchaseConsumes(
        userEmail: String,
        purchaseTokens: List<String>,
    ): List<PendingPurchaseConsume>

    /**
     * Deletes the older pending purchases.
     * @param days The age in days beyond which the pending purchases should be deleted.
     */
    suspend fun deleteOlderPendingPurchases(
        userEmail: String,
        days: Int,
    )

    /**
     * Consumes the pending purchases with the given tokens.
     *
     * @param purchaseTokens The list of purchase tokens to consume.
     */
    suspend fun consumePendingPurchases(
        userEmail: String,
        purchaseTokens: List<String>,
    )
}
