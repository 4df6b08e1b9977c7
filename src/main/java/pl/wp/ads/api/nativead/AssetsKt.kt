/*
 * Converts the public Assets into the SDK's AssetCollection, keeping list order and mapping each
 * Asset field by field, while a null title, image or data stays null.
 */
@file:JvmName("AssetsKt")

package pl.wp.ads.api.nativead

import ads.nativead.model.AssetCollection
import ads.nativead.model.AssetData
import ads.nativead.model.AssetImage
import ads.nativead.model.AssetItem
import ads.nativead.model.AssetTitle

internal fun Assets.toAssetCollection() : AssetCollection {
    val assets = assets.map { asset ->
        AssetItem(
            asset.id,
            asset.required,
            asset.title?.let {
                AssetTitle(it.len)
            },
            asset.image?.let {
                // Arguments are positional and must follow AssetImage's order: type, w, wMin, h,
                // hMin, mimes.
                AssetImage(it.type, it.w, it.wMin, it.h, it.hMin, it.mimes)
            },
            asset.data?.let {
                AssetData(it.type, it.len)
            }
        )
    }
    // Passes a new ArrayList copy of the mapped list.
    return AssetCollection(ArrayList(assets))
}
