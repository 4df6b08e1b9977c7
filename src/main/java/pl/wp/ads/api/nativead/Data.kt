/*
 * A data asset's type and optional len, passed as they are to AssetData.
 */
package pl.wp.ads.api.nativead

data class Data(
    val type: Int,
    val len: Int? = null
)
