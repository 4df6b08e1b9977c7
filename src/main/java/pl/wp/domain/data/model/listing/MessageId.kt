/*
 * Wraps a message's string id as a type distinct from MailId.
 */
package pl.wp.domain.data.model.listing

@JvmInline
value class MessageId(val value: String)
