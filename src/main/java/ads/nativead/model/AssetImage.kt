/*
 * Describes an image asset by optional type, exact or minimum width and height, and accepted MIME
 * types.
 */
package ads.nativead.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so an empty object still decodes.
 */
@Serializable
@SerialName("pl.wp.ads.nativead.AssetImage")
data class AssetImage(
    val type: Int? = null,
    @SerialName("w") val w: Int? = null,
    @SerialName("wMin") val wMin: Int? = null,
    @SerialName("h") val h: Int? = null,
    @SerialName("hMin") val hMin: Int? = null,
    @SerialName("mimes") val mimes: List<String>? = null
)
