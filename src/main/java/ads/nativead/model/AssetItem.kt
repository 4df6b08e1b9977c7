/*
 * Serializable description of one native asset by id and required flag; the title uses the
 * length-only serializer.
 */
package ads.nativead.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("pl.wp.ads.nativead.AssetItem")
data class AssetItem(
    val id: Int,
    val required: Boolean,
    @Serializable(with = AssetTitleSerializer::class) val title: AssetTitle? = null,
    val img: AssetImage? = null,
    val data: AssetData? = null,
)
