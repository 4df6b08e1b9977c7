/*
 * Fetches mailing senders from the server for a given request.
 */
package pl.wp.data.mailing_sender.remote

internal interface MailingSendersRemoteRepository {
    suspend fun fetchSenders(request: GetMailingSendersRemoteRequest): GetMailingSendersRemoteResult
}
