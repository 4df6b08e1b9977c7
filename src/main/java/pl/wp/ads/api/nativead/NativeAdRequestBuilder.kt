/*
 * Collects a tag id, assets, a listener and an optional page view id provider through chained
 * setters. build combines these with settings read from the config store into NativeParams and
 * registers the params and listener in a new Koin scope. It then resolves a BannerAdController
 * from a second scope linked to that one. The returned NativeAdRequest owns both scopes and closes
 * them in cancel. Setters may be called in any order, and only assets and tagId are required.
 */
package pl.wp.ads.api.nativead

import ad.provider.AdListener
import app.di3.AdScope
import config.ConfigReader
import app.di2.KoinHolder
import app.di.feature2.NativeAdsScope
import app.model.TagId
import pl.wp.ads.api.banner.NoParameter
import ads.nativead.model.AssetCollection
import ads.nativead.model.NativeParams
import pl.wp.ads.api.common.GetPageViewIdImpl
import pl.wp.ads.api.common.PageViewIdProvider
import app.settings.AdTargetingKey
import app.settings.CategoriesKey
import app.settings.ColorSchemaKey
import app.settings.CurrencyKey
import app.settings.DoNotTrackKey
import app.settings.ExtraInfoKey
import app.settings.PageInfoKey
import app.settings.TargetingKey
import ad.state.BannerAdController

class NativeAdRequestBuilder internal constructor() {
    private val koinService: ConfigReader by KoinHolder.koinApp.koin.inject()

    /**
     * May stay null; NativeListenerAdapter then turns each callback into a no-op.
     */
    private var listener: NativeListener? = null
    private var tagId: String? = null
    private var assets: AssetCollection? = null
    private var pageViewIdProvider: PageViewIdProvider? = null

    fun setListener(listener: NativeListener): NativeAdRequestBuilder {
        this.listener = listener
        return this
    }

    fun setTagId(tagId: String): NativeAdRequestBuilder {
        this.tagId = tagId
        return this
    }

    fun setAssets(assets: Assets): NativeAdRequestBuilder {
        // Converted at call time, and a later call replaces the earlier collection.
        this.assets = assets.toAssetCollection()
        return this
    }

    fun setPageViewIdProvider(provider: PageViewIdProvider): NativeAdRequestBuilder {
        this.pageViewIdProvider = provider
        return this
    }

    fun build(): NativeAdRequest {
        val koin = KoinHolder.koinApp.koin
        // A missing assets or tagId throws NoParameter naming that field before any scope is
        // created.
        val assets = assets ?: throw NoParameter("assets")
        val tagId = tagId ?: throw NoParameter("tagId")

        // Settings are read once at build time, so Configurator changes made afterwards do not
        // reach this request.
        val colorSchema = koinService.getOrDefault(ColorSchemaKey.INSTANCE)
        val consent = koinService.get(PageInfoKey)
        val currency = koinService.getOrDefault(CurrencyKey.INSTANCE)
        val userId = koinService.get(TargetingKey)
        val categories = koinService.get(CategoriesKey)
        val doNotTrack = koinService.getOrDefault(DoNotTrackKey.INSTANCE)
        val birthYear = koinService.get(AdTargetingKey)
        // Without a provider this stays null and goes to NativeParams as null.
        val getPageViewId = pageViewIdProvider?.let {
            GetPageViewIdImpl(it)
        }
        val hashedEmail = koinService.get(ExtraInfoKey)

        // Arguments are positional and must match NativeParams' constructor order, because
        // swapping two of the same type would still compile.
        val context = NativeParams(
            TagId(tagId),
            currency,
            userId,
            doNotTrack,
            birthYear,
            getPageViewId,
            assets,
            consent,
            categories,
            colorSchema,
            hashedEmail,
        )

        val listener = NativeListenerAdapter(listener)

        // Params and listener live in their own scope, which the controller's scope links to
        val paramsScope = koin.createScope<NativeAdsScope>()
        // Declaring context and listener here makes them resolvable from paramsScope.
        paramsScope.declare(context)
        paramsScope.declare<AdListener>(listener)
        val controllerScope = koin.createScope<AdScope>()
        // The link must exist before the get below, so that the controller's dependencies resolved
        // in controllerScope can fall back to the params and listener in paramsScope.
        controllerScope.linkTo(paramsScope)

        val adController = controllerScope.get<BannerAdController>()

        // Both scopes are handed to the request, which closes them when cancel is called.
        return NativeAdRequest(adController, listOf(controllerScope, paramsScope))
    }
}
