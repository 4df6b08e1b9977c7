package pl.wp.domain.feature.mailing_senders

import kotlinx.coroutines.flow.Flow
import pl.wp.domain.data.model.MailingSender

/**
 * Senders of mailings, loaded page by page: each emitted flow holds the senders loaded so far, and
 * collecting its last one loads the next page.
 */
typealias MailingSenders = Flow<MailingSender>
