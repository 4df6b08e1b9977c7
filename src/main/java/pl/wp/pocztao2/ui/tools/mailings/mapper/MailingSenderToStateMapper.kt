package pl.wp.pocztao2.ui.tools.mailings.mapper

import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.data.model.MailingSender
import pl.wp.domain.data.model.listing.MailId
import pl.wp.pocztao2.ui.tools.mailings.MailingsState
import pl.wp.ui_shared.commons.Millis

class MailingSenderToStateMapper : BaseMapper<MailingSender, MailingsState.Mailing>() {

    /**
     * Wraps the raw mail id and incoming date in MailId and Millis types; the remaining fields are
     * copied unchanged.
     */
    override fun map(data: MailingSender) = MailingsState.Mailing(
        mailId = MailId(data.mailId),
        senderName = data.name,
        senderEmail = data.email,
        incomingDate = Millis(data.incomingDate),
        snippet = data.snippet,
        subject = data.subject,
    )
}
