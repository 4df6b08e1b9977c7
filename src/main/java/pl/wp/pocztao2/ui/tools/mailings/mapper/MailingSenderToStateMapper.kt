package pl.wp.pocztao2.ui.tools.mailings.mapper

import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.data.model.MailingSender
import pl.wp.pocztao2.ui.tools.mailings.MailingsState
import pl.wp.ui_shared.commons.Millis

class MailingSenderToStateMapper : BaseMapper<MailingSender, MailingsState.Mailing>() {

    /**
     * Unwraps the sender's email and wraps the incoming date in Millis; the remaining fields are
     * copied unchanged.
     */
    override fun map(data: MailingSender) = MailingsState.Mailing(
        mailId = data.mailId,
        name = data.name,
        email = data.email.value,
        incomingDate = Millis(data.incomingDate.value),
        snippet = data.snippet,
        subject = data.subject,
    )
}
