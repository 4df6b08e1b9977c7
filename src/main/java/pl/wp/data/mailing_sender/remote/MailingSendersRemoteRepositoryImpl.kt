/*
 * Fetches a page of mailing senders by POSTing the request as a JSON body to the list endpoint and
 * returning the decoded result unchanged.
 */
package pl.wp.data.mailing_sender.remote

import pl.wp.data.base.remote.DefaultEndpointsCreator
import retrofit2.http.Body
import retrofit2.http.POST

internal class MailingSendersRemoteRepositoryImpl(
    endpointsCreator: DefaultEndpointsCreator
) : MailingSendersRemoteRepository {

    /**
     * Resolved through the createLazy delegate on first access rather than at construction.
     */
    private val endpoints by endpointsCreator.createLazy(Endpoints::class)

    interface Endpoints {
        @POST("/api/v1/newslettermanager/list")
        suspend fun fetchSenders(
            @Body request: GetMailingSendersRemoteRequest
        ): GetMailingSendersRemoteResult
    }

    override suspend fun fetchSenders(
        request: GetMailingSendersRemoteRequest
    ) = endpoints.fetchSenders(request)
}
