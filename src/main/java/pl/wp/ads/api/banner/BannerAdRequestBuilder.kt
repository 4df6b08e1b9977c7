package pl.wp.ads.api.banner

import ad.provider.AdListener
import ad.state.BannerAdController
import app.di2.KoinHolder
import app.di3.AdScope
import app.model.HashedEmail
import app.model.RawId
import app.model.Size
import app.model.TagId
import app.model.TextId
import app.model.YearOfBirth
import app.settings.AdTargetingKey
import app.settings.CategoriesKey
import app.settings.CurrencyKey
import app.settings.DoNotTrackKey
import app.settings.ExtraInfoKey
import app.settings.PageInfoKey
import app.settings.TargetingKey
import banner.BannerParams
import config.ConfigReader
import definitions.BannerRequestScopeQualifier
import pl.wp.ads.api.common.GetPageViewIdImpl
import pl.wp.ads.api.common.PageViewIdProvider

/**
 * Builder used to create [BannerAdRequest]
 */
public class BannerAdRequestBuilder {

    /**
     * Lazy, so ConfigReader is looked up on first build, not when the builder is constructed.
     */
    private val dependencies: Lazy<ConfigReader> = KoinHolder.koinApp.koin.inject()
    private var listener: BannerListener? = null
    private var tagId: String? = null
    /**
     * Defaults to one 300x250 size if withSizes is never called; a list passed in is kept as
     * given, even if empty.
     */
    private var sizes: List<BannerSize> = listOf(BannerSize.Banner300x250)
    private var pageViewIdProvider: PageViewIdProvider? = null

    /**
     * Function used to provide tag id.
     *
     * @param tagId String id of tag
     */
    public fun withTagId(tagId: String): BannerAdRequestBuilder {
        this.tagId = tagId
        return this
    }

    /**
     * Function used to provide listener for ad.
     */
    public fun withListener(listener: BannerListener): BannerAdRequestBuilder {
        this.listener = listener
        return this
    }

    /**
     * Function used to provide custom PageViewIdProvider for ad.
     */
    public fun withPageViewIdProvider(provider: PageViewIdProvider): BannerAdRequestBuilder {
        this.pageViewIdProvider = provider
        return this
    }

    /**
     * Function used to provide list of desired ad sizes.
     *
     * @param sizes List<BannerSize>
     */
    public fun withSizes(sizes: List<BannerSize>): BannerAdRequestBuilder {
        this.sizes = sizes
        return this
    }

    /**
     * Function used to create [BannerAdRequest].
     *
     * @throws NoParameter when tag id is not provided
     */
    public fun build(): BannerAdRequest {
        val koin = KoinHolder.koinApp.koin
        val apiSizes = sizes.map { Size(it.height, it.width) }
        // A missing tag id throws NoParameter before any config is read or any scope is created.
        val tagId = tagId ?: throw NoParameter("tagId")
        val pageId = dependencies.value.get<RawId>(PageInfoKey)
        // getOrDefault keys always produce a value; keys read with get may be null and pass
        // through as null.
        val currencyCode = dependencies.value.getOrDefault(CurrencyKey.INSTANCE)
        val targetingId = dependencies.value.get<TextId>(TargetingKey)
        val testCategories = dependencies.value.get(CategoriesKey)
        val doNotTrack = dependencies.value.getOrDefault(DoNotTrackKey.INSTANCE)
        val yearOfBirth = dependencies.value.get<YearOfBirth>(AdTargetingKey)
        // Wrapped in GetPageViewIdImpl only when set; otherwise params carry null.
        val pageViewIdProvider = pageViewIdProvider
        val hashedEmail = dependencies.value.get<HashedEmail>(ExtraInfoKey)

        val params = BannerParams(
            tagId = TagId(tagId),
            currency = currencyCode,
            userId = targetingId,
            doNotTrack = doNotTrack,
            yearOfBirth = yearOfBirth,
            getPageViewId = pageViewIdProvider?.let(::GetPageViewIdImpl),
            consent = pageId,
            extendedIds = testCategories,
            sizes = apiSizes,
            hem = hashedEmail,
        )
        // The adapter accepts a null listener, so callbacks are dropped when none was given.
        val adListener: AdListener = BannerListenerAdapter(listener)

        // request parameters and listener live in their own scope, linked to the ad scope
        val paramsScope = koin.createScope<BannerRequestScopeQualifier>()
        paramsScope.declare(params)
        paramsScope.declare(adListener)
        val adScope = koin.createScope<AdScope>()
        // Linking lets the ad scope resolve BannerParams and AdListener from the params scope; it
        // must happen before get.
        adScope.linkTo(paramsScope)
        return BannerAdRequest(
            adController = adScope.get<BannerAdController>(),
            scopes = listOf(adScope, paramsScope),
        )
    }
}
