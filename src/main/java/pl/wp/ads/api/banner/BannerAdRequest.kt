package pl.wp.ads.api.banner

import ad.state.AdContainerBinder
import ad.state.BannerAdController
import org.koin.core.scope.Scope
import pl.wp.ads.banner.BannerAdPlacement

/**
 * Object that controls ad lifecycle
 * [BannerAdRequest] could be retrieved by [BannerAdRequestBuilder]
 */
public class BannerAdRequest internal constructor(
    private val adController: BannerAdController,
    private val scopes: List<Scope>,
) {

    /**
     * Function used to start ad request.
     */
    public fun showAd(adView: BannerAdPlacement) {
        (adController as AdContainerBinder).bindView(adView)
    }

    /**
     * Function used to cancel ad request; closes the request's scopes, so the SDK no longer holds
     * its controller, parameters and listener.
     */
    public fun cancel() {
        (adController as AdContainerBinder).detach()
        scopes.forEach { it.close() }
    }
}
