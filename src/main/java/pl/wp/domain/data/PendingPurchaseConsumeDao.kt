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
        purchase: PendingPurchaseConsume?,
    ): Result<Unit?>

    /**
     * Deletes a pending purchase.
     * @param purchaseToken The token of the pending purchase to delete.
     */
    suspend fun deletePendingPurchase(
        userEmail: String,
        purchaseToken: String,
    ): Result<Unit?>

    /**
     * Deletes the pending purchases.
     * @param purchaseTokens The tokens of the pending purchases to delete.
     */
    suspend fun deletePendingPurchases(
        userEmail: String,
        purchaseTokens: List<String>?,
    ): Result<Unit?>

    /**
     * Deletes the older pending purchases.
     * @param days The age in days beyond which the pending purchases should be deleted.
     */
    suspend fun deleteOlderPendingPurchases(
        userEmail: String,
        days: Int,
    ): Result<Unit?>

    /**
     * Consumes the pending purchases with the given tokens.
     *
     * @param purchaseTokens The list of purchase tokens to consume.
     */
    suspend fun consumePendingPurchases(
        userEmail: String,
        purchaseTokens: List<String>?,
    ): Result<Unit?>
}
