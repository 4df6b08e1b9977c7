/*
 * Serializable wrapper for a read-only list of asset items, unlike AssetCollection's ArrayList.
 */
package ads.nativead.model

import kotlinx.serialization.Serializable

@Serializable
data class NativeStructure(
    val assets: List<AssetItem>
)
