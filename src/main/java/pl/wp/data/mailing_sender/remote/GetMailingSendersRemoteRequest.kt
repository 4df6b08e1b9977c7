/*
 * JSON body asking the sender listing endpoint for one page of count entries.
 */
package pl.wp.data.mailing_sender.remote

import kotlinx.serialization.Serializable

@Serializable
data class GetMailingSendersRemoteRequest(
    val count: Int,
    val page: Int,
)
