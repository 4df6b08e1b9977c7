/*
 * Serializable response in which both the data wrapper and its signature may be null, so callers
 * must check each level.
 */
package pl.wp.data.signature.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SignatureRemoteResult(
    @SerialName("data") val data: Data?,
) {
    @Serializable
    data class Data(
        @SerialName("signature") val signature: String?,
    )
}
