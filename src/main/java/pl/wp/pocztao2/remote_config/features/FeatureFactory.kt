/*
 * Maps a requested feature class to the one provider that builds it and returns that provider's
 * result, either at once or as a deferred Single. Both public methods go through getProvider,
 * which matches the class exactly and throws for any class it does not list. Adding a feature
 * takes a new constructor provider and a new branch in the when. Without the branch, requests for
 * that feature throw IllegalArgumentException.
 */
package pl.wp.pocztao2.remote_config.features

import io.reactivex.Single
import kotlin.reflect.KClass
import pl.wp.pocztao2.remote_config.base.Feature
import pl.wp.pocztao2.remote_config.base.FeatureProvider
import pl.wp.pocztao2.remote_config.features.ads.AdsFeature
import pl.wp.pocztao2.remote_config.features.ads.AdsFeatureProvider
import pl.wp.pocztao2.remote_config.features.ads.AdsPlatformFeature
import pl.wp.pocztao2.remote_config.features.ads.AdsPlatformFeatureProvider
import pl.wp.pocztao2.remote_config.features.ads.NativeLinkFeature
import pl.wp.pocztao2.remote_config.features.ads.NativeLinkFeatureProvider
import pl.wp.pocztao2.remote_config.features.onboarding.ListingOnboardingFeature
import pl.wp.pocztao2.remote_config.features.onboarding.ListingOnboardingFeatureProvider
import pl.wp.pocztao2.remote_config.features.payments.acquisition.PremiumAcquisitionInboxBannerFeature
import pl.wp.pocztao2.remote_config.features.payments.acquisition.PremiumAcquisitionInboxBannerFeatureProvider
import pl.wp.pocztao2.remote_config.features.payments.acquisition.PromoPremiumAcquisitionFeature
import pl.wp.pocztao2.remote_config.features.payments.acquisition.PromoPremiumAcquisitionFeatureProvider
import pl.wp.pocztao2.remote_config.features.premium_packages.PremiumPackagePromotionFeature
import pl.wp.pocztao2.remote_config.features.premium_packages.PremiumPackagePromotionFeatureProvider
import pl.wp.pocztao2.remote_config.features.premium_packages.PremiumPackagesBadgesFeature
import pl.wp.pocztao2.remote_config.features.premium_packages.PremiumPackagesBadgesFeatureProvider
import pl.wp.pocztao2.remote_config.features.premium_packages.PremiumScreenFeature
import pl.wp.pocztao2.remote_config.features.premium_packages.PremiumScreenFeatureProvider
import pl.wp.pocztao2.remote_config.features.secure_auth.SecureAuthFeature
import pl.wp.pocztao2.remote_config.features.secure_auth.SecureAuthFeatureProvider
import pl.wp.pocztao2.remote_config.features.stats.LocationStatsFeature
import pl.wp.pocztao2.remote_config.features.stats.LocationStatsFeatureProvider

class FeatureFactory(
        private val secureAuthFeatureProvider: SecureAuthFeatureProvider,
        private val adsFeatureProvider: AdsFeatureProvider,
        private val nativeLinkFeatureProvider: NativeLinkFeatureProvider,
        private val premiumAcquisitionInboxBannerFeatureProvider: PremiumAcquisitionInboxBannerFeatureProvider,
        private val promoPremiumAcquisitionFeatureProvider: PromoPremiumAcquisitionFeatureProvider,
        private val premiumPackagesBadgesFeatureProvider: PremiumPackagesBadgesFeatureProvider,
        private val premiumPackagePromotionFeatureProvider: PremiumPackagePromotionFeatureProvider,
        private val premiumScreenFeatureProvider: PremiumScreenFeatureProvider,
        private val locationStatsFeatureProvider: LocationStatsFeatureProvider,
        private val listingOnboardingFeatureProvider: ListingOnboardingFeatureProvider,
        private val adsPlatformFeatureProvider: AdsPlatformFeatureProvider,
) {

    /**
     * Erasure makes the cast to T unchecked here, so correctness rests on each when branch pairing
     * a class with the provider that builds it. For example, getFeature(AdsFeature::class) returns
     * adsFeatureProvider.get().
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Feature> getFeature(clazz: KClass<T>): T = getProvider(clazz).get() as T

    /**
     * getProvider runs at once, so an unsupported class throws here and not through the Single.
     * Only the provider's get() waits for subscription, unless that provider overrides
     * getFeatureSingle.
     */
    fun getFeatureSingle(clazz: KClass<*>): Single<*> = getProvider(clazz).getFeatureSingle()

    private fun getProvider(clazz: KClass<*>): FeatureProvider<*> {
        // when compares KClass values by equality. A subclass or supertype of a listed feature
        // therefore matches no branch and falls through to the else branch.
        val provider = when(clazz) {
            // as? gives null instead of throwing if a provider is not a FeatureProvider, and the
            // null is checked after the when.
            SecureAuthFeature::class -> secureAuthFeatureProvider as? FeatureProvider<*>
            AdsFeature::class -> adsFeatureProvider as? FeatureProvider<*>
            NativeLinkFeature::class -> nativeLinkFeatureProvider as? FeatureProvider<*>
            PromoPremiumAcquisitionFeature::class -> promoPremiumAcquisitionFeatureProvider as? FeatureProvider<*>
            PremiumAcquisitionInboxBannerFeature::class -> premiumAcquisitionInboxBannerFeatureProvider as? FeatureProvider<*>
            PremiumPackagesBadgesFeature::class -> premiumPackagesBadgesFeatureProvider as? FeatureProvider<*>
            PremiumPackagePromotionFeature::class -> premiumPackagePromotionFeatureProvider as? FeatureProvider<*>
            PremiumScreenFeature::class -> premiumScreenFeatureProvider as? FeatureProvider<*>
            LocationStatsFeature::class -> locationStatsFeatureProvider as? FeatureProvider<*>
            ListingOnboardingFeature::class -> listingOnboardingFeatureProvider as? FeatureProvider<*>
            AdsPlatformFeature::class -> adsPlatformFeatureProvider as? FeatureProvider<*>
            else -> throw IllegalArgumentException("Feature $clazz is not supported")
        }
        // A null here means a branch's provider failed its safe cast, and error() reports it as
        // IllegalStateException. Unsupported classes never get this far, because the else branch
        // throws first.
        return provider ?: error("Provider for $clazz returns wrong feature type")
    }

}
