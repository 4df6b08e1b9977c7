/*
 * Describes a data asset by a numeric type and an optional length.
 */
package ads.nativead.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("pl.wp.ads.nativead.AssetData")
data class AssetData(
    val type: Int,
    val len: Int? = null
)
