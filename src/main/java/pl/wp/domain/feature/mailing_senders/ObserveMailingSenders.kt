/*
 * Contract for observing mailing senders as a flow, sized by an offset.
 */
package pl.wp.domain.feature.mailing_senders

import kotlinx.coroutines.flow.Flow

interface ObserveMailingSenders {

    fun observeSenders(offsetSize: Int): Flow<MailingSenders>
}
