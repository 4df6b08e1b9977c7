/*
 * Wraps an etag string in its own type, keeping it apart from other strings.
 */
package pl.wp.domain.data.model

@JvmInline
value class Etag(val value: String)
