package pl.wp.ads.api.banner

import ad.state.AdContainerBinder
import ad.state.BannerAdController
import pl.wp.ads.banner.BannerAdPlacement

/**
 * Object that controls ad lifecycle
 * [BannerAdRequest] could be retrieved by [BannerAdRequestBuilder]
 */
public class BannerAdRequest internal constructor(private val adController: BannerAdController) {

    /**
     * Function used to start ad request.
     */
    public fun showAd(adView: BannerAdPlacement) {
        (adController as AdContainerBinder).bindView(adView)
    }

    /**
     * Function used to cancel ad request.
     */
    public fun cancel() = (adController as AdContainerBinder).detach()
}
