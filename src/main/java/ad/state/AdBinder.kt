package ad.state

import ad.creation.AdContainerView

/**
 * Binds an ad to the container view that shows it, and lets it go.
 */
interface AdBinder : BannerAdController {
    fun bindView(view: AdContainerView)

    fun detach()
}
