package pl.wp.domain.data

import pl.wp.domain.data.model.TimestampMillis

/**
 * Keeps when the user asked not to confirm unsubscribing again.
 */
interface UnsubscribeConfirmationSuppressionDao {
    suspend fun get(): TimestampMillis?

    /**
     * Records that the confirmation is suppressed from now on.
     */
    suspend fun suppress()
}
