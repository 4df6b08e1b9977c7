/*
 * Stores and reads back when unsubscribe confirmation was last suppressed, as epoch milliseconds.
 * suppress records the clock's current time through the local repository, and get wraps the stored
 * value in TimestampMillis; both calls run inside errorMapper.mapCatching.
 */
package pl.wp.data.unsubscribe_confirmed

import pl.wp.data.base.exceptions.ThrowableToBaseDataExceptionMapper
import pl.wp.data.base.exceptions.mapCatching
import pl.wp.data.unsubscribe_confirmed.local.UnsubscribeConfirmationSuppressionLocalRepository
import pl.wp.domain.data.UnsubscribeConfirmationSuppressionDao
import pl.wp.domain.data.model.TimestampMillis
import pl.wp.domain.system.clock.Clock

class UnsubscribeConfirmationSuppressionDaoImpl(
    private val localRepository: UnsubscribeConfirmationSuppressionLocalRepository,
    private val clock: Clock,
    private val errorMapper: ThrowableToBaseDataExceptionMapper,
) : UnsubscribeConfirmationSuppressionDao {

    override suspend fun get(): TimestampMillis? = errorMapper.mapCatching {
        // A missing stored value stays null, so callers see "never suppressed" rather than a zero
        // timestamp.
        localRepository.getSuppressionTime()?.let {
            TimestampMillis(it)
        }
    }

    override suspend fun suppress() = errorMapper.mapCatching {
        // Each call overwrites the earlier time, so get reports only the latest suppression.
        localRepository.setSuppressionTime(clock.currentTimeMillis())
    }
}
