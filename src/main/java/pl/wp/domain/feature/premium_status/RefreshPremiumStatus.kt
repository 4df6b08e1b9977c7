/*
 * Declares a suspending use case that refreshes the premium status.
 */
package pl.wp.domain.feature.premium_status

interface RefreshPremiumStatus {
    suspend fun refresh()
}
