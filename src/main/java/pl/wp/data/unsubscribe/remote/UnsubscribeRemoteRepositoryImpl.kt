/*
 * Declares the Retrofit endpoints for the newsletter unsubscribe API and exposes them as the
 * remote repository: a GET loads the unsubscribe state for a mail, and a POST submits the given
 * text for that mail.
 */
package pl.wp.data.unsubscribe.remote

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import pl.wp.data.base.remote.DefaultEndpointsCreator
import pl.wp.data.base.retrofit.headers.mediaTypeHeader
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

internal class UnsubscribeRemoteRepositoryImpl(
    endpointsCreator: DefaultEndpointsCreator,
) : UnsubscribeRemoteRepository {

    private val endpoints by endpointsCreator.createLazy(Endpoints::class)

    override suspend fun fetchUnsubscribeState(mailId: String) =
        endpoints.initUnsubscribe(mailId)

    override suspend fun submitUnsubscribe(mailId: String, data: String) =
        endpoints.submitUnsubscribe(mailId, data.toRequestBody(MediaType.mediaTypeHeader().toMediaType()))

    private interface Endpoints {

        @GET("/api/v1/newslettermanager/unsubscribe/init/{mailId}")
        suspend fun initUnsubscribe(@Path("mailId") mailId: String): UnsubscribeStateRemoteResult

        @POST("/api/v1/newslettermanager/unsubscribe/submit/{mailId}")
        suspend fun submitUnsubscribe(@Path("mailId") mailId: String, @Body data: RequestBody)
    }
}
