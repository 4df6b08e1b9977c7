/*
 * Fetches the user's ads-free premium status from the server.
 */
package pl.wp.data.premium_status.remote

internal interface PremiumStatusRemoteRepository {
    suspend fun fetchAdsFreeStatus(): PremiumStatusResult
}
