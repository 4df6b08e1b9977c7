/*
 * Wraps an email address string as its own type; this class does no format check.
 */
package pl.wp.domain.data.model

@JvmInline
value class Email(
    val value: String,
)
