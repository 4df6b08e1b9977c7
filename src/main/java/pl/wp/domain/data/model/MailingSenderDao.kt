package pl.wp.domain.data.model

import kotlinx.coroutines.flow.Flow
import pl.wp.domain.feature.mailing_senders.MailingSenders

/**
 * Access to the senders of mailings, fetched page by page.
 */
interface MailingSenderDao {
    fun observeSenders(offsetSize: Int): Flow<MailingSenders>
}
