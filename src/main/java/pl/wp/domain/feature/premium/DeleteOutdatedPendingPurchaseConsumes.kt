/*
 * Contract for removing outdated pending purchase-consume records.
 */
package pl.wp.domain.feature.premium

interface DeleteOutdatedPendingPurchaseConsumes {
    suspend fun deleteOutdated()
}
