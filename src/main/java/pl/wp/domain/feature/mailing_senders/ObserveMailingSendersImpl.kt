/*
 * Streams mailing senders from MailingSenderDao for the given offset size, which is passed on
 * unchecked, and routes the stream through applySideEffect with clearUserOnForceLogout as the side
 * effect.
 */
package pl.wp.domain.feature.mailing_senders

import kotlinx.coroutines.flow.Flow
import pl.wp.domain.base.flow.applySideEffect
import pl.wp.domain.data.model.MailingSenderDao
import pl.wp.domain.feature.user.ClearUserOnForceLogout

class ObserveMailingSendersImpl(
    private val mailingSenderDao: MailingSenderDao,
    private val clearUserOnForceLogout: ClearUserOnForceLogout,
) : ObserveMailingSenders {

    override fun observeSenders(offsetSize: Int): Flow<MailingSenders> {
        return mailingSenderDao.observeSenders(offsetSize)
            .applySideEffect(sideEffect = clearUserOnForceLogout)
    }
}
