/*
 * Turns a bid response into a rendered ad, trying the GAM configuration first and falling back to
 * the WP HTML configuration. Each path builds creation params and hands them to its creation
 * dependency. It then suspends until the creation's state flow emits its first state, and keeps
 * the ad only when that state is SUCCESS. A path with no config, no creation or a failed creation
 * gives null, which is what hands control to the next path.
 */
package ad.flow

import ad.bidrequest.BidResponse
import ad.creation.AdCreation
import ad.creation.AdState
import ad.creation.GamCreationDependencies
import ad.creation.GamCreationParams
import ad.creation.WpCreationDependencies
import ad.creation.WpCreationParams
import ad.provider.CacheSettings
import ad.provider.ColorSchemeProvider
import ad.provider.ScreenSupplier
import ads.nativead.model.ColorSchemaReplacer
import ads.nativead.model.ColorSchemeResolver
import ads.nativead.model.NativeStyleProvider
import app.model.ColorSchema
import kotlinx.coroutines.flow.first

internal class AdLoader(
    private val isTargetingEnabled: AdTargetingProvider,
    private val getGAMAdSize: ScreenSupplier,
    private val renderGAMCreation: GamCreationDependencies,
    private val renderWPCreation: WpCreationDependencies,
    private val consentProvider: CacheSettings?,
    private val requestDecorator: ColorSchemeProvider?,
) {

    /**
     * Only the first emitted state is awaited, so any later change is not observed; FAILED maps to
     * null and SUCCESS returns the same creation.
     */
    private suspend fun AdCreation.awaitAd(): AdCreation? = when (this.stateFlow().first()) {
        AdState.SUCCESS -> this
        AdState.FAILED -> null
    }

    private suspend fun requestAd(bidResponse: BidResponse): GamResult? {
        // A missing GAM config ends this path with null, so loadAd moves on to the WP config.
        val gamConfig = bidResponse.gamConfig ?: return null
        val adParams = GamCreationParams(
            tagId = gamConfig.tagId.value,
            targeting = gamConfig.targeting,
            size = getGAMAdSize(),
            disableTargeting = isTargetingEnabled.getBaseAdParams().doNotTrack,
            enableDarkMode = consentProvider?.let {
                with(it as NativeStyleProvider) {
                    // Night mode follows the colour schema: AUTO gets the device theme, always light
                    // gets false and always dark gets true. Without a consentProvider the value is
                    // null.
                    when (params.colorSchema) {
                        ColorSchema.AUTO -> isDarkModeEnabled.isDarkTheme()
                        ColorSchema.ALWAYS_LIGHT -> false
                        ColorSchema.ALWAYS_DARK -> true
                    }
                }
            },
            ppid = bidResponse.ppid?.value

        )
        // A null creation from the GAM dependency also ends this path with null before any state
        // is awaited.
        val ad = renderGAMCreation(adParams) ?: return null
        return ad.awaitAd()?.let(::GamResult)
    }

    private suspend fun requestWpAd(bidResponse: BidResponse): WpResult? {
        val wpConfig = bidResponse.wpConfig ?: return null
        // With no requestDecorator the params pass through unchanged; otherwise the replacer
        // rewrites them before they reach the WP creation dependency.
        val decorator = requestDecorator?.let { ColorSchemaReplacer(it as ColorSchemeResolver) }
        val adParams = WpCreationParams(html = wpConfig.html)
        val adParamsDecoratedIfNeeded = decorator?.invoke(adParams) ?: adParams
        val ad = renderWPCreation(adParamsDecoratedIfNeeded)
        return ad?.awaitAd()?.let(::WpResult)
    }

    /**
     * A GAM result wins; the WP path runs only when the GAM path gave null, for example when
     * gamConfig is absent or its creation reported FAILED, and null comes back when both fail.
     */
    suspend fun loadAd(bidResponse: BidResponse): CreationResult? {
        return requestAd(bidResponse) ?: requestWpAd(bidResponse)
    }
}
