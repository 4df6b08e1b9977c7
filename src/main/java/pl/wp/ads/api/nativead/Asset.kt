/*
 * Describes one requested native asset by id; toAssetCollection copies the non-null title, image
 * and data into SDK items.
 */
package pl.wp.ads.api.nativead

data class Asset constructor(
    val id: Int,
    val required: Boolean = false,
    val title: Title? = null,
    val image: Image? = null,
    val data: Data? = null
)
