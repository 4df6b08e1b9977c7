/*
 * Contract for cancelling a premium package purchase identified by its purchase token.
 */
package pl.wp.domain.feature.premium

interface CancelPremiumPackagePurchase {
    suspend fun cancelPurchase(purchaseToken: String)
}
