package pl.wp.data.unsubscribe_confirmed.local

/**
 * Keeps when the unsubscribe confirmation was last suppressed, in epoch milliseconds.
 */
interface UnsubscribeConfirmationSuppressionLocalRepository {
    suspend fun setSuppressionTime(value: Long)

    suspend fun getSuppressionTime(): Long?
}
