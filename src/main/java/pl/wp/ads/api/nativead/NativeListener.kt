/*
 * Public load callbacks, forwarded from the SDK through NativeListenerAdapter.
 */
package pl.wp.ads.api.nativead

interface NativeListener {
    fun onAdLoaded()
    fun onAdFailed()
}
