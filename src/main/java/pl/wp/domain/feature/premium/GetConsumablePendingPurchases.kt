/*
 * Contract for picking which purchase tokens still have consumable pending records.
 */
package pl.wp.domain.feature.premium

import pl.wp.domain.data.model.premium.PendingPurchaseConsume

interface GetConsumablePendingPurchases {
    suspend fun getConsumable(purchaseTokens: List<String>): List<PendingPurchaseConsume>
}
