/*
 * Holds the unsubscribe init response's data object as untyped JSON.
 */
package pl.wp.data.unsubscribe.remote

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class UnsubscribeStateRemoteResult(
    val data: JsonObject,
)
