/*
 * Decodes the JSON string stored under one remote-config key into the banner feature, inside the
 * shared Config class lock. A null value or any decode failure yields the disabled default
 * instead.
 */
package pl.wp.pocztao2.remote_config.features.payments.acquisition

import kotlinx.serialization.json.Json
import pl.wp.pocztao2.remote_config.base.Config
import pl.wp.pocztao2.remote_config.base.FeatureProvider
import pl.wp.pocztao2.remote_config.base.getStringOrNull

class PremiumAcquisitionInboxBannerFeatureProvider(
    private val config: Config
) : FeatureProvider<PremiumAcquisitionInboxBannerFeature> {

    override fun get(): PremiumAcquisitionInboxBannerFeature =
        synchronized(Config::class) {
            val serializedFeature = config.getStringOrNull("Inbox_premium_acquisition_banner")

            serializedFeature?.let {
                runCatching {
                    // ignoreUnknownKeys lets the JSON carry fields this class lacks, but a missing
                    // required field or a wrong type still throws here.
                    createJson().decodeFromString<PremiumAcquisitionInboxBannerFeature>(serializedFeature)
                }.getOrDefault(defaultFeature())
            } ?: defaultFeature()
        }

    /**
     * Disabled banner with empty texts and zero timings.
     */
    private fun defaultFeature() = PremiumAcquisitionInboxBannerFeature(
        enabled = false,
        message = "",
        buttonText = "",
        reappearanceTimeMillis = 0,
        appearanceTimeMillis = 0,
        appearanceThreshold = 0
    )

    private fun createJson(): Json = Json { ignoreUnknownKeys = true }
}
