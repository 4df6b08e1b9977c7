package pl.wp.ads.api.nativead

import ad.provider.AdListener

/**
 * Adapts the public listener to AdListener and tolerates a null listener.
 */
internal class NativeListenerAdapter(
    private val listener: NativeListener?
) : AdListener {
    override fun onAdFailed() {
        listener?.onAdFailed()
    }

    override fun onAdLoaded() {
        listener?.onAdLoaded()
    }
}
