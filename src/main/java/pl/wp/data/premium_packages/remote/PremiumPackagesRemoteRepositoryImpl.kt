/*
 * Fetches the available premium packets and posts purchase acceptance to the shopper API through
 * Retrofit endpoints built by DefaultEndpointsCreator. Packet lookups reuse one lazily created
 * endpoint. Each acceptPurchase call builds a fresh endpoint with redirects off and the payments
 * exception factory, so its HTTP errors arrive as purchase-specific exceptions.
 */
package pl.wp.data.premium_packages.remote

import pl.wp.data.base.remote.DefaultEndpointsCreator
import pl.wp.data.base.remote.EndpointConfiguration
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

internal class PremiumPackagesRemoteRepositoryImpl(
    private val endpointsCreator: DefaultEndpointsCreator,
    private val paymentsNetworkExceptionFactory: PaymentsNetworkExceptionFactory
) : PremiumPackagesRemoteRepository {

    /**
     * Built on the first getPackets call and shared after that, using the creator's default
     * configuration.
     */
    private val endpointsLazy = endpointsCreator.createLazy(Endpoints::class)

    override suspend fun getPackets(): PremiumPackagesResponse =
        endpoints().getPackets()

    override suspend fun acceptPurchase(packageName: String, acceptPurchaseRequest: AcceptPurchaseRequest) {
        endpointsCreator.create(
            endpoint = Endpoints::class,
            endpointConfiguration = EndpointConfiguration(
                autoRedirects = false,
                networkExceptionFactory = paymentsNetworkExceptionFactory
            )
        ).acceptPurchase(packageName, acceptPurchaseRequest)
    }

    private fun endpoints() = endpointsLazy.value

    private interface Endpoints {
        @Headers("Accept:application/json")
        @GET("/api/v1/mailpro-shopper/android/packets")
        suspend fun getPackets(): PremiumPackagesResponse

        /**
         * packageName is placed into the URL path and the request object is sent as the body.
         * Nothing is returned on success.
         */
        @Headers("Accept:application/json")
        @POST("/api/v1/mailpro-shopper/android/{packageName}/accept")
        suspend fun acceptPurchase(
            @Path("packageName") packageName: String,
            @Body acceptPaymentRequest: AcceptPurchaseRequest
        )
    }
}
