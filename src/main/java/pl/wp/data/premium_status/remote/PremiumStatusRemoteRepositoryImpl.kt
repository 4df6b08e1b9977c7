/*
 * Fetches the ads-free status with a Retrofit GET. The endpoint interface is built lazily through
 * the shared creator, so it is created on the first fetch rather than at construction.
 */
package pl.wp.data.premium_status.remote

import pl.wp.data.base.remote.DefaultEndpointsCreator
import retrofit2.http.GET

internal class PremiumStatusRemoteRepositoryImpl(endpointsCreator: DefaultEndpointsCreator) : PremiumStatusRemoteRepository {

    private val endpointsLazy: Lazy<Endpoints> = endpointsCreator.createLazy(Endpoints::class)

    override suspend fun fetchAdsFreeStatus(): PremiumStatusResult = getEndpoints().fetchAdsFreeStatus()

    private fun getEndpoints(): Endpoints = endpointsLazy.value

    private interface Endpoints {
        @GET("/api/v1/options/account.adsfree")
        suspend fun fetchAdsFreeStatus(): PremiumStatusResult
    }
}
