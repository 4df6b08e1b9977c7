/*
 * Id wrapper marked Serializable so kotlinx.serialization can encode it.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class StatId(
    val id: String,
)
