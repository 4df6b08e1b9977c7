/*
 * Wraps the token that unsubscribing from a mailing needs.
 */
package pl.wp.domain.data.model

@JvmInline
value class UnsubscribeToken(val value: String)
