package pl.wp.pocztao2.domain.ads

import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.rx2.rxSingle
import pl.wp.domain.feature.premium.IsPremiumStatusActive
import pl.wp.domain.feature.user_targeting.IsUserTargetingAllowed
import pl.wp.pocztao2.remote_config.RemoteConfig
import pl.wp.pocztao2.remote_config.features.ads.AdsFeature
import pl.wp.pocztao2.remote_config.features.ads.AdsPlatform
import pl.wp.pocztao2.remote_config.features.ads.AdsPlatformFeature
import pl.wp.ui_shared.commons.CoroutineDispatchers

/**
 * Targeting consent is read once per subscription. Only premium status changes produce new
 * configs, so a later targeting change is seen only after resubscribing.
 */
class GetAdPlacementsConfig(
    private val isPremiumStatusActive: IsPremiumStatusActive,
    private val isUserTargetingAllowed: IsUserTargetingAllowed,
    private val remoteConfig: RemoteConfig,
    private val coroutineDispatchers: CoroutineDispatchers,
) {

    /**
     * Creates the default [AdPlacementsConfig], where
     *  mail list - no ad
     *  thread details - no ad
     *  platform - [defaultPlatform]
     */
    private fun createDefaultConfig(): AdPlacementsConfig =
        AdPlacementsConfig(
            mailListAdPosition = null,
            threadDetailsAdPosition = null,
            platform = defaultPlatform,
        )

    /**
     * Wrapped in a Single so both branches of the flatMapSingle in invoke have the same type.
     */
    private fun createDefaultConfigSingle(): Single<AdPlacementsConfig> =
        Single.just(createDefaultConfig())

    /**
     * Maps Remote Config features to [AdPlacementsConfig]
     */
    private fun buildConfig(adsFeature: AdsFeature, adsPlatformFeature: AdsPlatformFeature): AdPlacementsConfig =
        AdPlacementsConfig(
            mailListAdPosition = adsFeature.mailListPlacement?.toUInt(),
            threadDetailsAdPosition = adsFeature.threadDetailsPlacement?.toUInt(),
            platform = resolvePlatform(adsPlatformFeature),
        )

    /**
     * Both features are fetched again on every premium status emission. With native ads off, the
     * platform feature is ignored and the default config is used. An error from either fetch fails
     * the zip and ends the invoke stream.
     */
    private fun getEnabledAds(): Single<AdPlacementsConfig> =
        Single.zip(
            remoteConfig.single<AdsFeature>(),
            remoteConfig.single<AdsPlatformFeature>()
        ) { adsFeature, adsPlatformFeature ->
            if (adsFeature.enabledAdsNative) buildConfig(adsFeature, adsPlatformFeature)
            else createDefaultConfig()
        }

    /**
     * Resolves [AdsPlatform] from the Remote Config platform feature.
     * Returns [defaultPlatform] when the feature is disabled or a value is not recognised.
     */
    private fun resolvePlatform(adsPlatformFeature: AdsPlatformFeature): AdsPlatform =
        if (adsPlatformFeature.enabled && adsPlatformFeature.platform != null) adsPlatformFeature.platform
        else defaultPlatform

    /**
     * Returns an Observable that emits a new [AdPlacementsConfig] whenever the premium status changes:
     *  - the Remote Config based config when the user is not premium and targeting is allowed,
     *  - the default config otherwise.
     */
    operator fun invoke(): Observable<AdPlacementsConfig> =
        rxSingle(coroutineDispatchers.background) { isUserTargetingAllowed() }
            .flatMapObservable { isUserTargetingAllowed ->
                isPremiumStatusActive()
                    .asObservable(coroutineDispatchers.background)
                    .map { isPremiumUser -> isPremiumUser to isUserTargetingAllowed }
            }
            .flatMapSingle { (isPremiumUser, isTargetingAllowed) ->
                if (!isPremiumUser && isTargetingAllowed) getEnabledAds()
                else createDefaultConfigSingle()
            }

    companion object {
        /**
         * Fallback platform used when ads are off, when the platform feature is disabled, or when
         * its value is unrecognised.
         */
        private val defaultPlatform = AdsPlatform.TABULA
    }
}
