/*
 * Wraps a URL string in its own inline type, distinct from plain String.
 */
package pl.wp.domain.data.model

@JvmInline
value class Url(val value: String)
