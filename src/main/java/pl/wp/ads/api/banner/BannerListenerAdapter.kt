/*
 * Bridges SDK AdListener callbacks to an optional BannerListener, silently dropping them when none
 * is set.
 */
package pl.wp.ads.api.banner

import ad.provider.AdListener

internal class BannerListenerAdapter(private val listener: BannerListener?) : AdListener {
    override fun onAdFailed() {
        listener?.onAdFailed()
    }

    override fun onAdLoaded() {
        listener?.onAdLoaded()
    }
}
