/*
 * Wraps a mail's string id as a type distinct from MessageId and ConversationId.
 */
package pl.wp.domain.data.model.listing

@JvmInline
value class MailId(val value: String)
