package pl.wp.ads.api.nativead

/**
 * The assets a native ad request asks for, in order (NativeAdRequestBuilder.setAssets).
 */
data class Assets(
    val assets: List<Asset>
)
