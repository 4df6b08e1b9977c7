/*
 * Serializable request body that carries one signature string under the JSON key "signature".
 */
package pl.wp.data.signature.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SignatureRemoteRequest(
    @SerialName("signature") val signature: String,
)
