/*
 * Wraps a conversation's string key as its own type, apart from other ids.
 */
package pl.wp.domain.data.model.listing

@JvmInline
value class ConversationId(val value: String)
