package pl.wp.ads.api.nativead

import ad.provider.AdListener2

/**
 * Adapts the public listener to AdListener2 and tolerates a null listener.
 */
internal class NativeListenerAdapter(
    private val listener: NativeListener?
) : AdListener2 {
    override fun onAdFailed() {
        listener?.onAdFailed()
    }

    override fun onAdLoaded() {
        listener?.onAdLoaded()
    }
}
