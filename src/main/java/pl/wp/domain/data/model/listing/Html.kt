/*
 * Wraps an HTML string so it can't pass as plain text.
 */
package pl.wp.domain.data.model.listing

@JvmInline
value class Html(val value: String)
