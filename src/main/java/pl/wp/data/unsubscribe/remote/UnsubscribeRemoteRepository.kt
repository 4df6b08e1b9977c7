package pl.wp.data.unsubscribe.remote

/**
 * The mail service's newsletter unsubscribe calls for one mail.
 */
internal interface UnsubscribeRemoteRepository {
    suspend fun fetchUnsubscribeState(mailId: String): UnsubscribeStateRemoteResult

    suspend fun submitUnsubscribe(mailId: String, data: String)
}
