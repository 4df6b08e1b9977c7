package ad.provider

/**
 * The placement's listener inside the SDK: AdComponents calls it on the main dispatcher when a
 * load ends (BannerListenerAdapter and NativeListenerAdapter forward to the public listeners).
 */
interface AdListener {
    fun onAdLoaded()

    fun onAdFailed()
}
