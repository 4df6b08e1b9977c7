package pl.wp.domain.data

import pl.wp.domain.data.model.AdsConfig

/**
 * Access to the ads configuration.
 */
interface AdsConfigDao {
    /**
     * Whether banners are shown and at which listing positions.
     */
    suspend fun getBannersConfig(): AdsConfig

    /**
     * Whether native links are shown and at which listing positions.
     */
    suspend fun getNativeLinksConfig(): AdsConfig
}
