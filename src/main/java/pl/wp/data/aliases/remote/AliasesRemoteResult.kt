/*
 * JSON shape of the aliases response; every field is nullable, and the flag arrives under the key
 * "default".
 */
package pl.wp.data.aliases.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AliasesRemoteResult(val data: List<Data?>?) {
    @Serializable
    data class Data(
        val email: String?,
        val name: String?,
        @SerialName("default") val isDefault: Boolean?
    )
}
