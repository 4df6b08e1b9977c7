/*
 * Pairs a name with an email string and marks whether it is the default.
 */
package pl.wp.domain.data.model

data class Alias(
    val name: String,
    val email: String,
    val isDefault: Boolean,
)
