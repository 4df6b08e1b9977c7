/*
 * Holds one modified message parsed from JSON; only mailId is public, while eTag and
 * modificationDate stay private.
 */
package pl.wp.data.message.remote.offset_info.result

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ModifiedMessageRemoteResult(
    @SerialName("etag") private val eTag: String?,
    @SerialName("mailid") val mailId: String?,
    @SerialName("modification_date") private val modificationDate: Long?,
)
