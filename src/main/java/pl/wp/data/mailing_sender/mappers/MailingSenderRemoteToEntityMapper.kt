/*
 * Converts one server-side sender record into the domain MailingSender, wrapping raw strings in
 * the Email and MailId value types and passing name, snippet and subject through unchanged.
 */
package pl.wp.data.mailing_sender.mappers

import pl.wp.data.mailing_sender.remote.GetMailingSendersRemoteResult
import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.data.model.Email
import pl.wp.domain.data.model.MailingSender
import pl.wp.domain.data.model.TimestampMillis
import pl.wp.domain.data.model.listing.MailId

internal class MailingSenderRemoteToEntityMapper :
    BaseMapper<GetMailingSendersRemoteResult.RemoteMailingSender, MailingSender>() {

    override fun map(data: GetMailingSendersRemoteResult.RemoteMailingSender) = MailingSender(
        email = Email(data.email),
        incomingDate = TimestampMillis(data.incomingDate * 1000L),
        mailId = MailId(data.mailId),
        name = data.name,
        snippet = data.snippet,
        subject = data.subject,
    )
}
