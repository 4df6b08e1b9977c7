package pl.wp.domain.feature.mailing_senders

import pl.wp.domain.data.model.LazyItemsFlow
import pl.wp.domain.data.model.MailingSender

/**
 * Senders of mailings, loaded page by page.
 */
typealias MailingSenders = LazyItemsFlow<MailingSender>
