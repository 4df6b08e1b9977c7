/*
 * Holds the API's answer about account-deletion state: an is1login flag and a url, either of which
 * may be absent.
 */
package pl.wp.pocztao2.data.model.pojo.account

import pl.wp.pocztao2.data.model.pojo.ApiCommunicationObject

data class GetDeleteAccountStateRemoteResult(
    val is1login: Boolean?,
    val url: String?
) : ApiCommunicationObject()
