/*
 * Builds ad settings from remote config features. Native link ads take their enabled flag from
 * NativeLinkFeature and always use the single position 0. Banner ads take their enabled flag and
 * up to two rectangle positions from AdsFeature, converted to unsigned values.
 */
package pl.wp.data.ads

import pl.wp.domain.data.AdsConfigDao
import pl.wp.domain.data.model.AdsConfig
import pl.wp.pocztao2.remote_config.RemoteConfig
import pl.wp.pocztao2.remote_config.features.ads.AdsFeature
import pl.wp.pocztao2.remote_config.features.ads.NativeLinkFeature

internal class AdsConfigDaoImpl(
    private val remoteConfig: RemoteConfig
) : AdsConfigDao {

    override suspend fun getNativeLinksConfig(): AdsConfig {
        return AdsConfig(
            enabled = isNativeLinkEnabled(),
            positions = getDefaultValues()
        )
    }

    override suspend fun getBannersConfig(): AdsConfig {
        val adsFeature = remoteConfig.getFeature(AdsFeature::class)
        val rectangle1Position = adsFeature.rectangle1Position?.toUInt()
        val rectangle2Position = adsFeature.rectangle2Position?.toUInt()
        // Missing positions are left out, so this list has at most two elements.
        return AdsConfig(
            enabled = adsFeature.enabled,
            positions = listOfNotNull(
                rectangle1Position,
                rectangle2Position
            )
        )
    }

    private fun isNativeLinkEnabled(): Boolean {
        val feature = remoteConfig.getFeature(NativeLinkFeature::class)
        return feature.enabled
    }

    /**
     * Native link placement is fixed here and is not read from remote config.
     */
    private fun getDefaultValues(): List<UInt> {
        return listOf(0u)
    }
}
