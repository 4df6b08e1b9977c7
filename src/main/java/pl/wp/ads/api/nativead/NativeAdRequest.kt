package pl.wp.ads.api.nativead

import pl.wp.ads.nativead.NativeAdPlacement
import ad.state.AdContainerBinder
import ad.state.BannerAdController
import org.koin.core.scope.Scope

/**
 * Both methods cast the controller to AdContainerBinder, which throws if it does not implement
 * that interface. cancel also closes the request's scopes, so the SDK no longer holds its
 * controller, parameters and listener.
 */
class NativeAdRequest internal constructor(
    private val adController: BannerAdController,
    private val scopes: List<Scope>,
) {

    fun render(adView: NativeAdPlacement) {
        (adController as AdContainerBinder).bindView(adView)
    }

    fun cancel() {
        (adController as AdContainerBinder).detach()
        scopes.forEach { it.close() }
    }
}
