package pl.wp.ads.api.nativead

import pl.wp.ads.nativead.NativeAdPlacement
import ad.state.AdContainerBinder
import ad.state.BannerAdController

/**
 * Both methods cast the controller to AdContainerBinder, which throws if it does not implement
 * that interface.
 */
class NativeAdRequest internal constructor(
    private val adController: BannerAdController,
) {

    fun render(adView: NativeAdPlacement) {
        (adController as AdContainerBinder).bindView(adView)
    }

    fun cancel() {
        (adController as AdContainerBinder).detach()
    }
}
