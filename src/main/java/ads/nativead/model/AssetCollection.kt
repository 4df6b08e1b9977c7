/*
 * Wraps a mutable list of asset items; it is not marked serializable.
 */
package ads.nativead.model

data class AssetCollection(
    val items: ArrayList<AssetItem>
)
