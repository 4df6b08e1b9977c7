/*
 * Fetches the premium packages and confirms a purchase of a named package.
 */
package pl.wp.data.premium_packages.remote

interface PremiumPackagesRemoteRepository {
    suspend fun getPackets(): PremiumPackagesResponse

    suspend fun acceptPurchase(packageName: String, acceptPurchaseRequest: AcceptPurchaseRequest)
}
