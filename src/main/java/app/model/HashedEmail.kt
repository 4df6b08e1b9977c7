/*
 * Inline value class giving a string its own HashedEmail type.
 */
package app.model

@JvmInline
value class HashedEmail(
    val value: String,
)
