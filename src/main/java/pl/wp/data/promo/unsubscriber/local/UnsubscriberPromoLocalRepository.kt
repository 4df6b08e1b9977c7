package pl.wp.data.promo.unsubscriber.local

import kotlinx.coroutines.flow.Flow

/**
 * The unsubscriber promo's state in the global DataStore: when it last appeared and whether the
 * user rejected it.
 */
interface UnsubscriberPromoLocalRepository {
    fun observeAppearanceTime(): Flow<Long?>

    fun observePromoRejected(): Flow<Boolean?>

    suspend fun setPromoRejected()

    suspend fun setAppearanceTime(timestampMillis: Long)
}
