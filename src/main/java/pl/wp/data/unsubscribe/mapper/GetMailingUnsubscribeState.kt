/*
 * Turns the raw unsubscribe init response into a domain state by reading a string status from its
 * data object and switching on it.
 */
package pl.wp.data.unsubscribe.mapper

import pl.wp.data.unsubscribe.remote.UnsubscribeStateRemoteResult
import pl.wp.domain.base.mapper.MappingException
import pl.wp.domain.base.mapper.MappingRequirements
import pl.wp.domain.data.model.AlreadyUnsubscribed
import pl.wp.domain.data.model.MailingUnsubscribeState
import pl.wp.domain.data.model.UnsubscribeAvailable
import pl.wp.domain.data.model.UnsubscribeNotAvailable
import pl.wp.domain.data.model.UnsubscribeToken
import pl.wp.domain.data.model.listing.MailId
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

internal class GetMailingUnsubscribeState {

    /**
     * Four statuses mean unsubscribing is possible, and the whole data object, serialized with
     * toString, becomes the token, so {"status":"UNSUB_BY_LINK"} is passed on as that JSON text;
     * any other status throws MappingException.
     */
    fun mapToDomainState(mailId: String, remoteResult: UnsubscribeStateRemoteResult): MailingUnsubscribeState =
        getStatus(remoteResult).let { status ->
            when (status) {
                "UNSUB_NO_OPTIONS" -> UnsubscribeNotAvailable
                "UNSUB_ALREADY_DONE" -> AlreadyUnsubscribed
                "UNSUB_BY_LINK",
                "UNSUB_BW_LIST_ONLY",
                "UNSUB_BY_ONE_CLICK",
                "UNSUB_BY_EMAIL",
                -> UnsubscribeAvailable(
                    mailId = MailId(mailId),
                    token = UnsubscribeToken(remoteResult.data.toString()),
                )
                else -> throw MappingException("Unknown unsubscribe status: $status")
            }
        }

    /**
     * A missing key, a non-primitive value such as an object, or JSON null all give null here
     * before requireNotNull is applied.
     */
    private fun getStatus(remoteResult: UnsubscribeStateRemoteResult) =
        with(MappingRequirements) { (remoteResult.data["status"] as? JsonPrimitive)?.contentOrNull.requireNotNull() }
}
