/*
 * Stored premium purchases per user: inserted, queried and deleted by purchase tokens, and pruned
 * by a timestamp cutoff.
 */
package pl.wp.data.purchase.local

interface PremiumPurchaseLocalRepository {
    suspend fun insert(purchase: PremiumPurchaseLocalDto)

    suspend fun deleteByTokens(userEmail: String, purchasesTokens: List<String>)

    suspend fun queryByTokens(userEmail: String, purchasesTokens: List<String>): List<PremiumPurchaseLocalDto>

    suspend fun deleteOlderThan(userEmail: String, timestampMillis: Long)
}
