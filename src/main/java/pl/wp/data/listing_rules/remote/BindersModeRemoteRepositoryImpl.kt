/*
 * Bridges the binders-mode repository to three HTTP endpoints through a Retrofit interface built
 * by DefaultEndpointsCreator. Reading returns the whole options response, while the mode and the
 * enabled binders are changed by separate PATCH calls.
 */
package pl.wp.data.listing_rules.remote

import pl.wp.data.base.remote.DefaultEndpointsCreator
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Query

internal class BindersModeRemoteRepositoryImpl(
    endpointsCreator: DefaultEndpointsCreator,
) : BindersModeRemoteRepository {

    interface Endpoints {

        @GET("/api/v1/options/segregator")
        suspend fun getSegregatorOptions(): GetBindersModeRemoteResult

        @PATCH("/api/v1/options")
        suspend fun updateEnabledBinders(
            @Body request: UpdateEnabledBindersRemoteRequest,
        )

        @PATCH("/api/v4/mobile/profile/segregatormode")
        suspend fun updateSegregatorMode(
            @Query("mode") mode: String,
        )
    }

    /**
     * The Retrofit interface is obtained on the first repository call that reads value, and that
     * same instance is reused afterwards.
     */
    private val endpoints: Lazy<Endpoints> = endpointsCreator.createLazy(Endpoints::class)

    override suspend fun getBindersMode(): GetBindersModeRemoteResult =
        endpoints.value.getSegregatorOptions()

    override suspend fun updateBindersMode(bindersMode: String) {
        // The mode travels as the mode query parameter, not in a body.
        endpoints.value.updateSegregatorMode(bindersMode)
    }

    override suspend fun updateEnabledBinders(request: UpdateEnabledBindersRemoteRequest) {
        endpoints.value.updateEnabledBinders(request = request)
    }
}
