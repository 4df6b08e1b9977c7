/*
 * Contract for unsubscribing from a mailing by mail id and unsubscribe token.
 */
package pl.wp.domain.feature.unsubscribe

interface UnsubscribeMailing {
    suspend fun unsubscribeMailing(mailId: String, unsubscribeToken: String)
}
