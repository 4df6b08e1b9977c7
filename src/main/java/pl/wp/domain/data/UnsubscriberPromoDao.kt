package pl.wp.domain.data

import kotlinx.coroutines.flow.Flow
import pl.wp.domain.data.model.TimestampMillis

/**
 * State of the unsubscriber promo panel.
 */
interface UnsubscriberPromoDao {
    /**
     * Until when the promo is hidden, or null when not set yet.
     */
    suspend fun getSnoozedUntil(): TimestampMillis?

    suspend fun setSnoozedUntil(timestamp: TimestampMillis)

    /**
     * Emits whether the user rejected the promo; null when unknown.
     */
    fun observeUnsubscriberRejected(): Flow<Boolean?>

    suspend fun reject()
}
