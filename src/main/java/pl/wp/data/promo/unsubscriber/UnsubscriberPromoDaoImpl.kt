/*
 * Adapts the domain promo DAO onto the local repository, wrapping and unwrapping the raw
 * epoch-millis Long as TimestampMillis. Reject and snooze writes pass straight through, the snooze
 * read takes a one-time snapshot, and the rejected flag stays a live flow.
 */
package pl.wp.data.promo.unsubscriber

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import pl.wp.data.promo.unsubscriber.local.UnsubscriberPromoLocalRepository
import pl.wp.domain.data.UnsubscriberPromoDao
import pl.wp.domain.data.model.TimestampMillis

public class UnsubscriberPromoDaoImpl(
    private val localRepository: UnsubscriberPromoLocalRepository,
) : UnsubscriberPromoDao {
    override suspend fun reject() {
        localRepository.setPromoRejected()
    }

    override suspend fun setSnoozedUntil(timestamp: TimestampMillis) {
        localRepository.setAppearanceTime(timestamp.value)
    }

    override suspend fun getSnoozedUntil(): TimestampMillis? {
        // first() takes the repository's current emission and stops collecting, so an unset key
        // gives null instead of waiting for a write.
        val value = localRepository.observeAppearanceTime().first()
        return if (value != null) TimestampMillis(value) else null
    }

    override fun observeUnsubscriberRejected(): Flow<Boolean?> = localRepository.observePromoRejected()
}
