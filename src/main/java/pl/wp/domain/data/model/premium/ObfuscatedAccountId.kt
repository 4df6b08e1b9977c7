/*
 * Gives an account identifier string its own type; as an inline value class it is usually stored
 * as the bare String.
 */
package pl.wp.domain.data.model.premium

@JvmInline
value class ObfuscatedAccountId(
    val value: String,
)
