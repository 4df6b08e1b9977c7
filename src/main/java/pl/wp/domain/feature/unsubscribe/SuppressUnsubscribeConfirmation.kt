/*
 * Contract for recording that the unsubscribe confirmation should be suppressed.
 */
package pl.wp.domain.feature.unsubscribe

interface SuppressUnsubscribeConfirmation {
    suspend fun suppressUnsubscribeConfirmation()
}
